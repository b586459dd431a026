/*
 * Writing a token through either set() also stores System.currentTimeMillis() under a second key,
 * and delete() removes both keys, so token and timestamp stay in step; an empty Id passed to
 * set(Id) clears both.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

import com.norlatro.model.Id;

/**
 * Preference that stores the user session token and the time it was set
 */
public final class AuthTokenPreference extends StringPreference {
  private static final String SHARED_TOKEN = "Shared-Token-UUID";
  private static final String SHARED_TOKEN_TIMESTAMP = "Shared-Token-UUID-Timestamp";

  private final LongPreference timestampPreference;

  public AuthTokenPreference(SharedPreferences preferences) {
    super(preferences, SHARED_TOKEN);

    this.timestampPreference = new LongPreference(preferences, SHARED_TOKEN_TIMESTAMP);
  }

  public Id asId() {
    return Id.create(value());
  }

  @Override
  public void delete() {
    super.delete();

    timestampPreference.delete();
  }

  @Override
  public boolean isSet() {
    // True only when the token key exists and value() also returns non-null.
    return super.isSet() && value() != null;
  }

  public void set(Id value) {
    if (!value.isEmpty()) {
      set(value.value());
    } else {
      delete();
    }
  }

  @Override
  public void set(String value) {
    super.set(value);

    // Runs after every String write, including those reached through set(Id); timestamp() reads 0
    // before any write.
    timestampPreference.set(System.currentTimeMillis());
  }

  public Long timestamp() {
    return timestampPreference.value();
  }
}
