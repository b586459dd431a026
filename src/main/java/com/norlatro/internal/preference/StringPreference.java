/*
 * Keeps one optional string under a key in SharedPreferences. set writes through apply(), so the
 * save happens asynchronously, and a null value removes the key, which then reads back as null.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

public class StringPreference extends Preference<String> {
  public StringPreference(SharedPreferences preferences, String key) {
    // No default: a missing key reads as null.
    super(preferences, key, null);
  }

  @Override
  public void set(String value) {
    preferences.edit()
        .putString(key, value)
        .apply();
  }

  @Override
  public String value() {
    return preferences.getString(key, defaultValue);
  }
}
