/*
 * Supplies the callback ExecutorService by calling NetworkModule.providesExecutorService on each
 * get(), failing with NullPointerException if it returns null.
 */
package com.norlatro.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class NetworkModule_ProvidesExecutorServiceFactory implements Factory<ExecutorService> {
	private final NetworkModule module;

	public NetworkModule_ProvidesExecutorServiceFactory(NetworkModule module) { 
		assert module != null;
		this.module = module;
	}

	@Override
	public ExecutorService get() {
		// Nothing is cached here, so each call yields a new cached thread pool.
		return Preconditions.checkNotNull(
				module.providesExecutorService(), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<ExecutorService> create(NetworkModule module) {
		return new NetworkModule_ProvidesExecutorServiceFactory(module);
	}
}
