package com.norlatro.internal.preference;

import android.content.SharedPreferences;

/**
 * Long counter stored on its own key, default 0.
 */
public final class SequencePreference extends LongPreference {
  private static final String SHARED_SEQUENCE = "Shared-Sequence";

  public SequencePreference(SharedPreferences preferences) {
    super(preferences, SHARED_SEQUENCE);
  }

  public Long next() {
    // Does not store the result: with 41 stored it returns 42, with nothing stored it returns 1.
    return value() + 1L;
  }

  @Override
  public void set(Long value) {
    super.set(value == null ? defaultValue : value);
  }
}
