/*
 * Stores the logged-in user's Id as a string with no fallback value.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

import com.norlatro.model.Id;

public final class LoggedIdPreference extends Preference<Id> {
  private static final String SHARED_LOGGED = "Shared-Usr";

  public LoggedIdPreference(SharedPreferences preferences) {
    super(preferences, SHARED_LOGGED, null);
  }

  @Override
  public void set(Id id) {
    // putString with null removes the key, so set(null) acts like delete().
    preferences.edit()
        .putString(key, id == null ? null : id.value())
        .apply();
  }

  @Override
  public Id value() {
    String data = preferences.getString(key, null);

    // Empty counts as missing, so a non-empty id must be stored before reading.
    if (data == null || data.isEmpty())
      throw new IllegalStateException("Tried to fetch empty logged user id");

    return Id.create(data);
  }
}
