/*
 * Wraps one long-valued key; 0 serves as the fallback both when the key is missing and when set()
 * receives null.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

public class LongPreference extends Preference<Long> {
  public LongPreference(SharedPreferences preferences, String key) {
    super(preferences, key, 0L);
  }

  @Override
  public void set(Long value) {
    preferences.edit()
        .putLong(key, value == null ? defaultValue : value)
        .apply();
  }

  @Override
  public Long value() {
    return preferences.getLong(key, defaultValue);
  }
}
