/*
 * The id creates itself on first read: value() stores a random UUID whenever the key is absent,
 * and an empty Id passed to set(Id) removes it.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

import com.norlatro.model.Id;

import java.util.UUID;

/**
 * Preference that uniquely identifies an app installation.
 */
public final class ClientIdPreference extends StringPreference {
  private static final String SHARED_CLIENT_ID = "Shared-Client-UUID";

  public ClientIdPreference(SharedPreferences preferences) {
    super(preferences, SHARED_CLIENT_ID);
  }

  public Id asId() {
    return Id.create(value());
  }

  /**
   * Re-generates the client id
   */
  public String reset() {
    // Removing the key first makes the following value() call take its generation branch, so the
    // returned string is a new UUID.
    delete();

    return value();
  }

  public void set(Id id) {
    if (!id.isEmpty()) {
      set(id.value());
    } else {
      delete();
    }
  }

  @Override
  public String value() {
    if (!isSet()) {
      set(UUID.randomUUID().toString());
    }

    return super.value();
  }
}
