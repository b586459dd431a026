/*
 * Boolean flag on its own key, constructed with true as its default value.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

public final class NeedInitPreference extends BooleanPreference {
  private static final String SHARED_NEED_INIT = "Shared-Init";

  public NeedInitPreference(SharedPreferences preferences) {
    super(preferences, SHARED_NEED_INIT, true);
  }
}
