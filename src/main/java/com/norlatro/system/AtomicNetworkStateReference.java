/*
 * Holds the current network state and records whether the latest update flipped availability. A
 * null state is always stored as an unavailable one.
 */
package com.norlatro.system;

import com.norlatro.model.NetworkState;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;

public class AtomicNetworkStateReference extends AtomicReference<NetworkState> {
  private final AtomicReference<NetworkState> previousValue;
  private final AtomicBoolean hasChanged;

  public AtomicNetworkStateReference(NetworkState initialValue) {
    super(initialValue == null ? NetworkState.create(false) : initialValue);
    // The raw initialValue is kept here, even when null, but it is overwritten before it is read
    // because setAndTest first copies in the current value.
    this.previousValue = new AtomicReference<>(initialValue);
    this.hasChanged = new AtomicBoolean(false);
  }

  public boolean hasChanged() {
    return this.hasChanged.get();
  }

  public Observable<Boolean> isAvailable() {
    // defer reads availability at subscription time, not when isAvailable is called.
    return Observable.defer(() -> Observable.just(this.get().available()));
  }

  public void setAndTest(NetworkState newValue) {
    this.previousValue.set(this.get());
    set(newValue == null ? NetworkState.create(false) : newValue);
    // True only when the available flag differs. For example, available then unavailable gives
    // true, while unavailable twice gives false.
    this.hasChanged.set(this.previousValue.get().available() != this.get().available());
  }
}
