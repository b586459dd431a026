/*
 * Boolean preference on the Shared-SI key, given true as its default.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

public final class SuccessfulInitPreference extends BooleanPreference {
  private static final String SHARED_NEED_INIT = "Shared-SI";

  public SuccessfulInitPreference(SharedPreferences preferences) {
    super(preferences, SHARED_NEED_INIT, true);
  }
}
