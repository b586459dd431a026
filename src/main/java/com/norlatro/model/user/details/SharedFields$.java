package com.norlatro.model.user.details;

import java.util.Locale;

/**
 * Companion of {@link SharedFields}: builds the label of a user.
 */
public class SharedFields$ implements SharedFields {
  /**
   * Initials of the name: the first letters of its first and last words, e.g. "Ann Lee Smith"
   * gives "AS" and "Ann" gives "A". Without a name it is the first letter of the email, and "?"
   * without either.
   */
  public static String prepareLabel(String name, String email) {
    String[] words = name == null ? new String[0] : name.trim().split("\\s+");
    String label;
    if (words.length > 0 && !words[0].isEmpty()) {
      label = words[0].substring(0, 1);
      if (words.length > 1) {
        label += words[words.length - 1].substring(0, 1);
      }
    } else if (email != null && !email.trim().isEmpty()) {
      label = email.trim().substring(0, 1);
    } else {
      label = "?";
    }
    return label.toUpperCase(Locale.getDefault());
  }
}
