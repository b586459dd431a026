package com.norlatro.model.user.details;

/**
 * What every user type shares: the short label drawn in the user's avatar. The label is made
 * once, by {@link SharedFields$#prepareLabel(String, String)}, and kept with the user.
 */
public interface SharedFields {
  /**
   * Each user type holds its label; the factory classes that also implement this interface hold
   * none.
   */
  default String label() {
    return null;
  }
}
