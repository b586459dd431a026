/*
 * Stores a channel id string under one key, converting to and from Id; setting an empty Id removes
 * the key rather than storing it.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

import com.norlatro.model.Id;

public final class ChannelIdPreference extends StringPreference {
  private static final String SHARED_CHANNEL_ID = "Shared-Channel-UUID";

  public ChannelIdPreference(SharedPreferences preferences) {
    super(preferences, SHARED_CHANNEL_ID);
  }

  public Id asId() {
    return Id.create(value());
  }

  public void set(Id channelId) {
    if (!channelId.isEmpty()) {
      set(channelId.value());
    } else {
      delete();
    }
  }
}
