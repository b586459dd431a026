/*
 * Dagger factory that builds an RxSnsHelper around a provided RxSnsService and then runs the
 * members injector on it, so each get() returns a newly injected instance.
 */
package com.norlatro.internal.network;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RxSnsHelper_Factory implements Factory<RxSnsHelper> {
  private final MembersInjector<RxSnsHelper> rxSnsHelperMembersInjector;

  private final Provider<RxSnsService> rxSnsServiceProvider;

  public RxSnsHelper_Factory(
      MembersInjector<RxSnsHelper> rxSnsHelperMembersInjector,
      Provider<RxSnsService> rxSnsServiceProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and throws only once get() calls it.
    assert rxSnsHelperMembersInjector != null;
    this.rxSnsHelperMembersInjector = rxSnsHelperMembersInjector;
    assert rxSnsServiceProvider != null;
    this.rxSnsServiceProvider = rxSnsServiceProvider;
  }

  @Override
  public RxSnsHelper get() {
    // A service is requested from the provider on every call; whether it is shared depends on the
    // provider's scope.
    return MembersInjectors.injectMembers(
        rxSnsHelperMembersInjector, new RxSnsHelper(rxSnsServiceProvider.get()));
  }

  public static Factory<RxSnsHelper> create(
      MembersInjector<RxSnsHelper> rxSnsHelperMembersInjector,
      Provider<RxSnsService> rxSnsServiceProvider) {
    return new RxSnsHelper_Factory(rxSnsHelperMembersInjector, rxSnsServiceProvider);
  }
}
