/*
 * Long count on its own key, reading 0 when missing and storing 0 for null.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

public final class UnreadUpdatesPreference extends LongPreference {
  private static final String SHARED_UNREAD = "Shared-Unread";

  public UnreadUpdatesPreference(SharedPreferences preferences) {
    super(preferences, SHARED_UNREAD);
  }
}
