/*
 * Supplies RxAuthService by taking a Retrofit from its provider and passing it to
 * NetworkModule.providesRxAuthService, which creates the auth service implementation.
 */
package com.norlatro.injection;

import com.norlatro.internal.network.RxAuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRxAuthServiceFactory implements Factory<RxAuthService> {
	private final NetworkModule module;
	/**
	 * Must provide the auth Retrofit, whose call adapter does not move calls to the IO scheduler.
	 */
	private final Provider<Retrofit> adapterProvider;

	public NetworkModule_ProvidesRxAuthServiceFactory(NetworkModule module, Provider<Retrofit> adapterProvider) { 
		assert module != null;
		this.module = module;
		assert adapterProvider != null;
		this.adapterProvider = adapterProvider;
	}

	@Override
	public RxAuthService get() {
		// Creates a new service object on each call through retrofit.create; a null from the
		// module throws NullPointerException.
		return Preconditions.checkNotNull(
				module.providesRxAuthService(adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Equivalent to the constructor, returned as Factory.
	 */
	public static Factory<RxAuthService> create(NetworkModule module, Provider<Retrofit> adapterProvider) {
		return new NetworkModule_ProvidesRxAuthServiceFactory(module, adapterProvider);
	}
}
