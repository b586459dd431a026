/*
 * Produces the Picasso ThumbnailRequestHandler by combining an OkHttp3Downloader, an RxApiService
 * and an Android Context in NetworkModule.providesThumbnailRequestHandler. Every get() resolves
 * the three providers and calls the module method. It then turns a null result into an exception.
 * The constructor and create() only store the module and the providers.
 */
package com.norlatro.injection;

import android.content.Context;

import com.norlatro.internal.network.RxApiService;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.ThumbnailRequestHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesThumbnailRequestHandlerFactory implements Factory<ThumbnailRequestHandler> {
  private final NetworkModule module;
  /**
   * The factory keeps providers rather than resolved values, so each get() asks them again.
   */
  private final Provider<OkHttp3Downloader> downloaderProvider;
  private final Provider<RxApiService> serviceProvider;
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesThumbnailRequestHandlerFactory(
      NetworkModule module,
      Provider<OkHttp3Downloader> downloaderProvider,
      Provider<RxApiService> serviceProvider,
      Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert downloaderProvider != null;
    this.downloaderProvider = downloaderProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ThumbnailRequestHandler get() {
    // Arguments resolve in the order downloader, service, context. A failure in any provider
    // aborts the call before the later providers or the module method run. A null handler becomes
    // a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providesThumbnailRequestHandler(downloaderProvider.get(), serviceProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThumbnailRequestHandler> create(
      NetworkModule module,
      Provider<OkHttp3Downloader> downloaderProvider,
      Provider<RxApiService> serviceProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesThumbnailRequestHandlerFactory(
        module, downloaderProvider, serviceProvider, contextProvider);
  }
}
