/*
 * Builds a Retrofit adapter by handing an OkHttpClient, an ExecutorService and a Jackson
 * ObjectMapper to NetworkModule.providesSnsRetrofit. Nothing is cached here: every get() resolves
 * all three providers again and builds a new adapter through the module. The constructor and
 * create() take the same four arguments in the same order and only store them.
 */
package com.norlatro.injection;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidesSnsRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<ExecutorService> executorProvider;
  private final Provider<ObjectMapper> mapperProvider;

  public NetworkModule_ProvidesSnsRetrofitFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<ExecutorService> executorProvider,
      Provider<ObjectMapper> mapperProvider) {
    // Each assert guards the field assigned after it; with assertions disabled, the constructor
    // accepts nulls without complaint.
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
    // Java evaluates the arguments left to right, so the client is resolved first, then the
    // executor, then the mapper. If one provider throws, the later providers and the module method
    // are never called.
    return Preconditions.checkNotNull(
        module.providesSnsRetrofit(clientProvider.get(), executorProvider.get(), mapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<ExecutorService> executorProvider,
      Provider<ObjectMapper> mapperProvider) {
    return new NetworkModule_ProvidesSnsRetrofitFactory(
        module, clientProvider, executorProvider, mapperProvider);
  }
}
