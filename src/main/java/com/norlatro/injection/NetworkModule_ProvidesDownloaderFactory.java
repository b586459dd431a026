/*
 * Supplies the image downloader for injection: each get() passes the client provider's
 * OkHttpClient to the module's providesDownloader and throws with the message shown rather than
 * return null. create() builds the factory from the module and provider.
 */
package com.norlatro.injection;

import com.jakewharton.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidesDownloaderFactory implements Factory<OkHttp3Downloader> {
	private final NetworkModule module;
	private final Provider<OkHttpClient> clientProvider;

	public NetworkModule_ProvidesDownloaderFactory(NetworkModule module, Provider<OkHttpClient> clientProvider) { 
		assert module != null;
		this.module = module;
		assert clientProvider != null;
		this.clientProvider = clientProvider;
	}

	@Override
	public OkHttp3Downloader get() {
		// A client is requested from the provider on each call, so whether downloaders share one
		// client depends on the provider passed in.
		return Preconditions.checkNotNull(
				module.providesDownloader(clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<OkHttp3Downloader> create(NetworkModule module, Provider<OkHttpClient> clientProvider) {
		return new NetworkModule_ProvidesDownloaderFactory(module, clientProvider);
	}
}
