/*
 * Builds the app's HTTP stack for dependency injection. One shared OkHttpClient, qualified as
 * API_CLIENT, carries a header interceptor and a logging interceptor, and three Retrofit instances
 * built on it point at the API, auth and SNS base URLs held by this module. Each Retrofit turns a
 * service interface into a working implementation, and helper objects wrap those services together
 * with stored preferences. The endpoints, header values and debug flag are fixed by the
 * constructor, so the module must be built with them before the graph can create anything network
 * related.
 */
package com.norlatro.injection;

import android.content.Context;

import com.norlatro.internal.network.HeadersInterceptor;
import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.network.RxApiService;
import com.norlatro.internal.network.RxAuthHelper;
import com.norlatro.internal.network.RxAuthService;
import com.norlatro.internal.network.RxSnsHelper;
import com.norlatro.internal.network.RxSnsService;
import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.preference.ChannelIdPreference;
import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.preference.NeedInitPreference;
import com.norlatro.internal.preference.SequencePreference;
import com.norlatro.internal.preference.SuccessfulClientPreference;
import com.norlatro.internal.preference.SuccessfulInitPreference;
import com.norlatro.internal.preference.UnreadUpdatesPreference;
import com.norlatro.system.AtomicNetworkStateReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.ThumbnailRequestHandler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

import rx.schedulers.Schedulers;

@Module
public class NetworkModule {

    /**
     * Qualifier for the shared OkHttpClient. It is public so code outside this class can ask for
     * the same client, while the three Retrofit qualifiers stay private because all three bindings
     * share the type Retrofit and are only consumed here.
     */
    public static final String API_CLIENT = "API_CLIENT";
    private static final String API_RETROFIT = "API_RETROFIT";
    private static final String AUTH_RETROFIT = "AUTH_RETROFIT";
    private static final String SNS_RETROFIT = "SNS_RETROFIT";

    /**
     * Base URLs for the three Retrofit instances; each must end with a slash, as
     * Retrofit.Builder.baseUrl throws IllegalArgumentException otherwise.
     */
    private final HttpUrl apiEndpoint;
    private final HttpUrl authEndpoint;
    private final HttpUrl snsEndpoint;
    /**
     * These three strings are not used directly here; they are handed to HeadersInterceptor when
     * it is built.
     */
    private final String sourceHeader;
    private final String sourceVersionHeader;
    private final String agentHeader;
    /**
     * Only read when building the logging interceptor, where it picks HEADERS versus NONE.
     */
    private final boolean debug;

    public NetworkModule(HttpUrl apiEndpoint, HttpUrl authEndpoint, HttpUrl snsEndpoint, String sourceHeader, String sourceVersionHeader, String agentHeader, boolean debug) {
        this.apiEndpoint = apiEndpoint;
        this.authEndpoint = authEndpoint;
        this.snsEndpoint = snsEndpoint;

        this.sourceHeader = sourceHeader;
        this.sourceVersionHeader = sourceVersionHeader;
        this.agentHeader = agentHeader;
        this.debug = debug;
    }

    /**
     * The API Retrofit adapts calls with Schedulers.io(), so its Observables subscribe on the IO
     * scheduler by default, unlike the auth and SNS instances below.
     */
    @Provides
    @Named(API_RETROFIT)
    @Singleton
    Retrofit providesApiRetrofit(@Named(API_CLIENT) OkHttpClient client, ExecutorService executorService, ObjectMapper mapper) {
        return new Retrofit.Builder()
                .baseUrl(apiEndpoint)
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .client(client)
                .callbackExecutor(executorService)
                .build();
    }

    /**
     * Uses plain RxJavaCallAdapterFactory.create(), so auth calls run on whatever thread
     * subscribes unless the caller adds subscribeOn. It shares the API_CLIENT client, so the same
     * headers and timeouts apply to auth traffic.
     */
    @Provides
    @Named(AUTH_RETROFIT)
    @Singleton
    Retrofit providesAuthRetrofit(@Named(API_CLIENT) OkHttpClient client, ExecutorService executorService, ObjectMapper mapper) {
        return new Retrofit.Builder()
                .baseUrl(authEndpoint)
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .callbackExecutor(executorService)
                .build();
    }

    /**
     * Same setup as the auth Retrofit, only with the SNS base URL.
     */
    @Provides
    @Named(SNS_RETROFIT)
    @Singleton
    Retrofit providesSnsRetrofit(@Named(API_CLIENT) OkHttpClient client, ExecutorService executorService, ObjectMapper mapper) {
        return new Retrofit.Builder()
                .baseUrl(snsEndpoint)
                .addConverterFactory(JacksonConverterFactory.create(mapper))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .callbackExecutor(executorService)
                .build();
    }

    /**
     * Reusing the shared client gives image downloads the same interceptors and 120-second
     * timeouts as API calls.
     */
    @Provides
    @Singleton
    OkHttp3Downloader providesDownloader(@Named(API_CLIENT) OkHttpClient client) {
        return new OkHttp3Downloader(client);
    }

    /**
     * A cached pool has no thread cap, creating threads on demand and reclaiming idle ones after
     * 60 seconds. As the callbackExecutor of all three Retrofits, it runs enqueue callbacks on its
     * own threads instead of the Android main thread.
     */
    @Provides
    @Singleton
    ExecutorService providesExecutorService() {
        return Executors.newCachedThreadPool();
    }

    @Provides
    @Singleton
    HeadersInterceptor providesHeadersInterceptor(ClientIdPreference clientIdPreference, AuthTokenPreference authTokenPreference) {
        return new HeadersInterceptor(sourceHeader, sourceVersionHeader, agentHeader, clientIdPreference, authTokenPreference);
    }

    @Provides
    @Singleton
    HttpLoggingInterceptor providesLogInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // HEADERS logs request and response lines with headers but no bodies; NONE turns logging
        // off.
        interceptor.setLevel(debug ? HttpLoggingInterceptor.Level.HEADERS : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    @Provides
    @Named(API_CLIENT)
    @Singleton
    OkHttpClient providesOkHttpClient(HeadersInterceptor headersInterceptor, HttpLoggingInterceptor logInterceptor) {
        // Connect, read and write each time out after 120 seconds. The header interceptor is a
        // network interceptor and the logger an application interceptor, so the logger sees the
        // request before the header interceptor runs and does not show its changes.
        return new OkHttpClient.Builder()
                .connectTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                .addNetworkInterceptor(headersInterceptor)
                .addInterceptor(logInterceptor)
                .build();
    }

    /**
     * Not scoped, so each injection builds a new helper around the preferences it receives.
     */
    @Provides
    RxApiHelper providesRxApiHelper(RxApiService rxApiService, LoggedIdPreference loggedIdPreference, NeedInitPreference needInitPreference, UnreadUpdatesPreference unreadUpdatesPreference, ChannelIdPreference channelIdPreference, SequencePreference sequencePreference, AtomicNetworkStateReference atomicNetworkStateReference){
        // unreadUpdatesPreference is passed before needInitPreference here, the reverse of this
        // method's parameter order, so any edit must keep the constructor's own order.
        return new RxApiHelper(rxApiService, loggedIdPreference, unreadUpdatesPreference, needInitPreference,
                channelIdPreference, sequencePreference, atomicNetworkStateReference);
    }

    /**
     * Not scoped, so every injection calls retrofit.create again, though all calls share the
     * singleton API Retrofit.
     */
    @Provides
    RxApiService providesRxApiService(@Named(API_RETROFIT) Retrofit retrofit){
        return retrofit.create(RxApiService.class);
    }

    @Provides
    RxAuthHelper providesRxAuthHelper(RxAuthService rxAuthService, AuthTokenPreference authTokenPreference, NeedInitPreference needInitPreference, SuccessfulInitPreference successfulInitPreference, SuccessfulClientPreference successfulClientPreference){
        // Not scoped; a new helper is built on each injection from the auth service and four
        // preferences.
        return new RxAuthHelper(rxAuthService, authTokenPreference, needInitPreference, successfulInitPreference, successfulClientPreference);
    }

    @Provides
    RxAuthService providesRxAuthService(@Named(AUTH_RETROFIT) Retrofit retrofit){
        // Builds the service from the auth Retrofit, whose calls are not moved to the IO
        // scheduler.
        return retrofit.create(RxAuthService.class);
    }

    @Provides
    RxSnsHelper providesRxSnsHelper(RxSnsService rxSnsService){
        // The SNS helper depends only on its service, with no preferences.
        return new RxSnsHelper(rxSnsService);
    }

    @Provides
    RxSnsService providesRxSnsService(@Named(SNS_RETROFIT) Retrofit retrofit){
        return retrofit.create(RxSnsService.class);
    }

    @Provides
    ThumbnailRequestHandler providesThumbnailRequestHandler(OkHttp3Downloader okHttp3Downloader, RxApiService rxApiService, Context context){
        // Not scoped; combines the shared-client downloader, an API service and the Context into a
        // new handler on each injection.
        return new ThumbnailRequestHandler(okHttp3Downloader, rxApiService, context);
    }

}
