/*
 * Supplies RxAuthHelper. On each get() it pulls the auth service and four preferences from their
 * providers and passes them to NetworkModule.providesRxAuthHelper. Argument order matches that
 * method's parameters: service, auth token, need-init, successful-init, successful-client.
 */
package com.norlatro.injection;

import com.norlatro.internal.network.RxAuthHelper;
import com.norlatro.internal.network.RxAuthService;
import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.preference.NeedInitPreference;
import com.norlatro.internal.preference.SuccessfulClientPreference;
import com.norlatro.internal.preference.SuccessfulInitPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesRxAuthHelperFactory implements Factory<RxAuthHelper> {
	private final NetworkModule module;
	/**
	 * Source of the auth service; the module builds it from the auth Retrofit.
	 */
	private final Provider<RxAuthService> rxAuthServiceProvider;
	private final Provider<AuthTokenPreference> authTokenPreferenceProvider;
	private final Provider<NeedInitPreference> needInitPreferenceProvider;
	/**
	 * The successful-init and successful-client providers both deliver preferences of distinct
	 * types, so the compiler checks their positions in get().
	 */
	private final Provider<SuccessfulInitPreference> successfulInitPreferenceProvider;
	private final Provider<SuccessfulClientPreference> successfulClientPreferenceProvider;

	public NetworkModule_ProvidesRxAuthHelperFactory(NetworkModule module, Provider<RxAuthService> rxAuthServiceProvider, Provider<AuthTokenPreference> authTokenPreferenceProvider, Provider<NeedInitPreference> needInitPreferenceProvider, Provider<SuccessfulInitPreference> successfulInitPreferenceProvider, Provider<SuccessfulClientPreference> successfulClientPreferenceProvider) { 
		// Assertions only run when enabled at runtime; otherwise a null is stored and fails later
		// in get().
		assert module != null;
		this.module = module;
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
		// Every call queries all five providers and builds a new helper; nothing is cached here. A
		// null return from the module throws NullPointerException with this message.
		return Preconditions.checkNotNull(
				module.providesRxAuthHelper(rxAuthServiceProvider.get(), authTokenPreferenceProvider.get(), needInitPreferenceProvider.get(), successfulInitPreferenceProvider.get(), successfulClientPreferenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static shortcut; its parameters match the constructor one for one.
	 */
	public static Factory<RxAuthHelper> create(NetworkModule module, Provider<RxAuthService> rxAuthServiceProvider, Provider<AuthTokenPreference> authTokenPreferenceProvider, Provider<NeedInitPreference> needInitPreferenceProvider, Provider<SuccessfulInitPreference> successfulInitPreferenceProvider, Provider<SuccessfulClientPreference> successfulClientPreferenceProvider) {
		return new NetworkModule_ProvidesRxAuthHelperFactory(module, rxAuthServiceProvider, authTokenPreferenceProvider, needInitPreferenceProvider, successfulInitPreferenceProvider, successfulClientPreferenceProvider);
	}
}
