/*
 * Supplies RxApiService by taking a Retrofit from its provider and calling
 * NetworkModule.providesRxApiService, which creates the service implementation from it.
 */
package com.norlatro.injection;

import com.norlatro.internal.network.RxApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesRxApiServiceFactory implements Factory<RxApiService> {
	private final NetworkModule module;
	/**
	 * Must supply the API Retrofit, because the module builds the API service interface from
	 * whatever Retrofit it receives.
	 */
	private final Provider<Retrofit> adapterProvider;

	public NetworkModule_ProvidesRxApiServiceFactory(NetworkModule module, Provider<Retrofit> adapterProvider) { 
		assert module != null;
		this.module = module;
		assert adapterProvider != null;
		this.adapterProvider = adapterProvider;
	}

	@Override
	public RxApiService get() {
		// Each call runs retrofit.create again, so a new service object is returned every time; a
		// null throws NullPointerException.
		return Preconditions.checkNotNull(
				module.providesRxApiService(adapterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static form of the constructor.
	 */
	public static Factory<RxApiService> create(NetworkModule module, Provider<Retrofit> adapterProvider) {
		return new NetworkModule_ProvidesRxApiServiceFactory(module, adapterProvider);
	}
}
