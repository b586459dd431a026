/*
 * Exposes PubnubModule.providesPubnub as a Factory. That method builds a new client on each call,
 * so every get() returns a distinct Pubnub instance.
 */
package com.norlatro.injection;

import com.pubnub.api.Pubnub;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PubnubModule_ProvidesPubnubFactory implements Factory<Pubnub> {
  private final PubnubModule module;

  public PubnubModule_ProvidesPubnubFactory(PubnubModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Pubnub get() {
    // A null client becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesPubnub(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Pubnub> create(PubnubModule module) {
    return new PubnubModule_ProvidesPubnubFactory(module);
  }
}
