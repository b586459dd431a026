package com.norlatro.internal.preference;

import android.content.SharedPreferences;

public class BooleanPreference extends Preference<Boolean> {
  public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
    super(preferences, key, defaultValue);
  }

  @Override
  public void set(Boolean value) {
    // A null value is stored as the default, and a missing key reads as the default.
    preferences.edit()
        .putBoolean(key, value == null ? defaultValue : value)
        .apply();
  }

  @Override
  public Boolean value() {
    return preferences.getBoolean(key, defaultValue);
  }
}
