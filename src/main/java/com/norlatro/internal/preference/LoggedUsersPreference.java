/*
 * Records which user ids have logged in, each as its own boolean key in a separate private file
 * named logged_users.pref.
 */
package com.norlatro.internal.preference;

import android.content.Context;

import com.norlatro.model.Id;

public class LoggedUsersPreference extends BooleanPreference {
  public static final String PREFERENCE_NAME = "logged_users.pref";

  public LoggedUsersPreference(Context context) {
    super(context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE), "", false);
  }

  public void set(Id loggedId) {
    // Flags are only ever set to true here; value(Id) yields false for ids never recorded.
    preferences
        .edit()
        .putBoolean(loggedId.value(), true)
        .apply();
  }

  public Boolean value(Id loggedId) {
    return preferences.getBoolean(loggedId.value(), defaultValue);
  }
}
