/*
 * Creates RxAuthHelper instances for Dagger dependency injection. Each get() pulls one value from
 * each of the five providers and passes them to the RxAuthHelper constructor. It then hands the
 * new object to the members injector, so field and method injection runs after construction.
 * Whether the service and preferences are shared or fresh on each call depends on how each
 * provider is scoped, not on this class.
 */
package com.norlatro.internal.network;

import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.preference.NeedInitPreference;
import com.norlatro.internal.preference.SuccessfulClientPreference;
import com.norlatro.internal.preference.SuccessfulInitPreference;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RxAuthHelper_Factory implements Factory<RxAuthHelper> {
  /**
   * Applies RxAuthHelper's injected fields and methods to an instance that has already been
   * constructed.
   */
  private final MembersInjector<RxAuthHelper> rxAuthHelperMembersInjector;

  private final Provider<RxAuthService> rxAuthServiceProvider;

  private final Provider<AuthTokenPreference> authTokenPreferenceProvider;

  private final Provider<NeedInitPreference> needInitPreferenceProvider;

  private final Provider<SuccessfulInitPreference> successfulInitPreferenceProvider;

  private final Provider<SuccessfulClientPreference> successfulClientPreferenceProvider;

  /**
   * All six arguments must be non-null. The asserts check this only when the JVM runs with
   * assertions enabled; otherwise a null surfaces later as a NullPointerException inside get().
   */
  public RxAuthHelper_Factory(
      MembersInjector<RxAuthHelper> rxAuthHelperMembersInjector,
      Provider<RxAuthService> rxAuthServiceProvider,
      Provider<AuthTokenPreference> authTokenPreferenceProvider,
      Provider<NeedInitPreference> needInitPreferenceProvider,
      Provider<SuccessfulInitPreference> successfulInitPreferenceProvider,
      Provider<SuccessfulClientPreference> successfulClientPreferenceProvider) {
    assert rxAuthHelperMembersInjector != null;
    this.rxAuthHelperMembersInjector = rxAuthHelperMembersInjector;
    assert rxAuthServiceProvider != null;
    this.rxAuthServiceProvider = rxAuthServiceProvider;
    assert authTokenPreferenceProvider != null;
    this.authTokenPreferenceProvider = authTokenPreferenceProvider;
    assert needInitPreferenceProvider != null;
    this.needInitPreferenceProvider = needInitPreferenceProvider;
    assert successfulInitPreferenceProvider != null;
    this.successfulInitPreferenceProvider = successfulInitPreferenceProvider;
    assert successfulClientPreferenceProvider != null;
    this.successfulClientPreferenceProvider = successfulClientPreferenceProvider;
  }

  @Override
  public RxAuthHelper get() {
    // MembersInjectors.injectMembers returns the same instance it injected, so the caller receives
    // the helper with both constructor and member dependencies filled in.
    return MembersInjectors.injectMembers(
        rxAuthHelperMembersInjector,
        new RxAuthHelper(
            rxAuthServiceProvider.get(),
            authTokenPreferenceProvider.get(),
            needInitPreferenceProvider.get(),
            successfulInitPreferenceProvider.get(),
            successfulClientPreferenceProvider.get()));
  }

  /**
   * Only wraps the providers and resolves none of them, so no RxAuthHelper or dependency is
   * created until get() is called.
   */
  public static Factory<RxAuthHelper> create(
      MembersInjector<RxAuthHelper> rxAuthHelperMembersInjector,
      Provider<RxAuthService> rxAuthServiceProvider,
      Provider<AuthTokenPreference> authTokenPreferenceProvider,
      Provider<NeedInitPreference> needInitPreferenceProvider,
      Provider<SuccessfulInitPreference> successfulInitPreferenceProvider,
      Provider<SuccessfulClientPreference> successfulClientPreferenceProvider) {
    return new RxAuthHelper_Factory(
        rxAuthHelperMembersInjector,
        rxAuthServiceProvider,
        authTokenPreferenceProvider,
        needInitPreferenceProvider,
        successfulInitPreferenceProvider,
        successfulClientPreferenceProvider);
  }
}
