/*
 * Supplies an RxSnsHelper by asking rxSnsServiceProvider for an RxSnsService and passing it to
 * NetworkModule.providesRxSnsHelper, then rejecting a null result. Each get() repeats both steps,
 * so this factory caches nothing. The constructor and create() only store the module and the
 * provider.
 */
package com.norlatro.injection;

import com.norlatro.internal.network.RxSnsHelper;
import com.norlatro.internal.network.RxSnsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesRxSnsHelperFactory implements Factory<RxSnsHelper> {
  private final NetworkModule module;
  private final Provider<RxSnsService> rxSnsServiceProvider;

  public NetworkModule_ProvidesRxSnsHelperFactory(
      NetworkModule module, Provider<RxSnsService> rxSnsServiceProvider) {
    // These asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails later inside get().
    assert module != null;
    this.module = module;
    assert rxSnsServiceProvider != null;
    this.rxSnsServiceProvider = rxSnsServiceProvider;
  }

  @Override
  public RxSnsHelper get() {
    return Preconditions.checkNotNull(
        module.providesRxSnsHelper(rxSnsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxSnsHelper> create(
      NetworkModule module, Provider<RxSnsService> rxSnsServiceProvider) {
    return new NetworkModule_ProvidesRxSnsHelperFactory(module, rxSnsServiceProvider);
  }
}
