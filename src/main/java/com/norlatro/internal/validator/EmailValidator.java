package com.norlatro.internal.validator;

import android.util.Patterns;

public final class EmailValidator {
  private EmailValidator() {}

  /**
   * True for a whole, well-formed address such as "ann@example.com"; false for null or empty text.
   */
  public static boolean validate(String email) {
    return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
  }
}
