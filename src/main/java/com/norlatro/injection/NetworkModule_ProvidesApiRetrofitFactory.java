/*
 * Supplies the API Retrofit to the graph: on each get() it pulls an OkHttpClient, an
 * ExecutorService and an ObjectMapper from their providers and passes them to
 * NetworkModule.providesApiRetrofit.
 */
package com.norlatro.injection;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesApiRetrofitFactory implements Factory<Retrofit> {
	private final NetworkModule module;
	private final Provider<OkHttpClient> clientProvider;
	private final Provider<ExecutorService> executorProvider;
	private final Provider<ObjectMapper> mapperProvider;

	public NetworkModule_ProvidesApiRetrofitFactory(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<ExecutorService> executorProvider, Provider<ObjectMapper> mapperProvider) { 
		// These asserts only run when the runtime has assertions enabled; otherwise a null
		// provider is stored and fails later in get().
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
		// No caching here: every call builds a new Retrofit from fresh provider values. A null
		// result from the module throws NullPointerException with this message.
		return Preconditions.checkNotNull(
				module.providesApiRetrofit(clientProvider.get(), executorProvider.get(), mapperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static shortcut for the constructor, typed as the Factory interface.
	 */
	public static Factory<Retrofit> create(NetworkModule module, Provider<OkHttpClient> clientProvider, Provider<ExecutorService> executorProvider, Provider<ObjectMapper> mapperProvider) {
		return new NetworkModule_ProvidesApiRetrofitFactory(module, clientProvider, executorProvider, mapperProvider);
	}
}
