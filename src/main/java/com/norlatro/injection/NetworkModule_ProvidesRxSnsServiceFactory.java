/*
 * Turns the Retrofit from adapterProvider into an RxSnsService through
 * NetworkModule.providesRxSnsService. Every get() fetches the Retrofit from its provider again and
 * calls the module method again, so this factory holds no instance of its own.
 */
package com.norlatro.injection;

import com.norlatro.internal.network.RxSnsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRxSnsServiceFactory implements Factory<RxSnsService> {
  private final NetworkModule module;
  private final Provider<Retrofit> adapterProvider;

  public NetworkModule_ProvidesRxSnsServiceFactory(
      NetworkModule module, Provider<Retrofit> adapterProvider) {
    assert module != null;
    this.module = module;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public RxSnsService get() {
    // If the module method returns null, checkNotNull throws a NullPointerException with the
    // message below, so dependents never receive null.
    return Preconditions.checkNotNull(
        module.providesRxSnsService(adapterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxSnsService> create(
      NetworkModule module, Provider<Retrofit> adapterProvider) {
    return new NetworkModule_ProvidesRxSnsServiceFactory(module, adapterProvider);
  }
}
