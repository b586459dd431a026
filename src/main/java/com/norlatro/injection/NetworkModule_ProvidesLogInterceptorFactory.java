/*
 * Supplies the HTTP logging interceptor for injection: each get() calls the module's
 * providesLogInterceptor and throws with the message shown instead of returning null. create()
 * builds the factory from the module.
 */
package com.norlatro.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvidesLogInterceptorFactory implements Factory<HttpLoggingInterceptor> {
	private final NetworkModule module;

	public NetworkModule_ProvidesLogInterceptorFactory(NetworkModule module) { 
		assert module != null;
		this.module = module;
	}

	@Override
	public HttpLoggingInterceptor get() {
		return Preconditions.checkNotNull(
				module.providesLogInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<HttpLoggingInterceptor> create(NetworkModule module) {
		return new NetworkModule_ProvidesLogInterceptorFactory(module);
	}
}
