/*
 * Base for typed settings bound to one SharedPreferences key; subclasses define writing and
 * reading, while removal, presence checks and Rx wrappers are shared here.
 */
package com.norlatro.internal.preference;

import android.content.SharedPreferences;

import rx.Observable;

public abstract class Preference<T> {
  protected final SharedPreferences preferences;
  protected final T defaultValue;
  protected final String key;

  public Preference(SharedPreferences preferences, String key, T defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public abstract void set(T value);

  public abstract T value();

  public void delete() {
    preferences.edit()
        .remove(key)
        .apply();
  }

  public boolean isSet() {
    return preferences.contains(key);
  }

  public Observable<Boolean> isSetObservable() {
    // defer re-runs the check at each subscription, so a subscriber sees the state at subscribe
    // time, not when the Observable was built.
    return Observable.defer(() -> Observable.just(isSet()));
  }

  public Observable<T> observable() {
    return Observable.defer(() -> Observable.just(value()));
  }
}
