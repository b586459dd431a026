/*
 * Supplies the auth Retrofit by taking a client, an executor and a mapper from their providers on
 * each get() and handing them to NetworkModule.providesAuthRetrofit.
 */
package com.norlatro.injection;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesAuthRetrofitFactory implements Factory<Retrofit> {
	private final NetworkModule module;
	private final Provider<OkHttpClient> clientProvider;
	private final Provider<ExecutorService> executorProvider;
	private final Provider<ObjectMapper> mapperProvider;

	public NetworkModule_ProvidesAuthRetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<ExecutorService> executorProvider, Provider<ObjectMapper> mapperProvider) { 
		// Checked only when assertions are enabled; a null provider otherwise slips through until
		// get() calls it.
		assert module != null;
		this.module = module;
		assert clientProvider != null;
		this.clientProvider = clientProvider;
		assert executorProvider != null;
		this.executorProvider = executorProvider;
		assert mapperProvider != null;
		this.mapperProvider = mapperProvider;
	}

	@Override
	public Retrofit get() {
		// Each call asks all three providers again and builds a new Retrofit. If the module
		// returns null, checkNotNull throws NullPointerException.
		return Preconditions.checkNotNull(
				module.providesAuthRetrofit(clientProvider.get(), executorProvider.get(), mapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Equivalent to calling the constructor; returns the Factory type.
	 */
	public static Factory<Retrofit> create(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<ExecutorService> executorProvider, Provider<ObjectMapper> mapperProvider) {
		return new NetworkModule_ProvidesAuthRetrofitFactory(module, clientProvider, executorProvider, mapperProvider);
	}
}
