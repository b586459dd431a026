/*
 * Supplies the shared OkHttpClient. On each get() it takes a HeadersInterceptor and an
 * HttpLoggingInterceptor from their providers and passes them to
 * NetworkModule.providesOkHttpClient, which sets the timeouts and attaches both interceptors.
 */
package com.norlatro.injection;

import com.norlatro.internal.network.HeadersInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
	private final NetworkModule module;
	private final Provider<HeadersInterceptor> headersInterceptorProvider;
	private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

	public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module, Provider<HeadersInterceptor> headersInterceptorProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) { 
		// Enforced only when assertions are enabled at runtime.
		assert module != null;
		this.module = module;
		assert headersInterceptorProvider != null;
		this.headersInterceptorProvider = headersInterceptorProvider;
		assert loggingInterceptorProvider != null;
		this.loggingInterceptorProvider = loggingInterceptorProvider;
	}

	@Override
	public OkHttpClient get() {
		// Each call builds a new client with its own connection pool, since this class keeps no
		// instance; a null result throws NullPointerException with the message shown.
		return Preconditions.checkNotNull(
				module.providesOkHttpClient(headersInterceptorProvider.get(), loggingInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Same as the constructor, typed as Factory.
	 */
	public static Factory<OkHttpClient> create(NetworkModule module, Provider<HeadersInterceptor> headersInterceptorProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider) {
		return new NetworkModule_ProvidesOkHttpClientFactory(module, headersInterceptorProvider, loggingInterceptorProvider);
	}
}
