/*
 * Supplies the HeadersInterceptor. On each get() it takes the client-id and token preferences from
 * their providers and passes them to NetworkModule.providesHeadersInterceptor, which adds the
 * module's three header strings.
 */
package com.norlatro.injection;

import com.norlatro.internal.network.HeadersInterceptor;
import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.preference.ClientIdPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesHeadersInterceptorFactory implements Factory<HeadersInterceptor> {
	private final NetworkModule module;
	private final Provider<ClientIdPreference> clientIdProvider;
	private final Provider<AuthTokenPreference> tokenProvider;

	public NetworkModule_ProvidesHeadersInterceptorFactory(NetworkModule module, Provider<ClientIdPreference> clientIdProvider, Provider<AuthTokenPreference> tokenProvider) { 
		// Runs only with assertions enabled, so a null argument may be stored without error.
		assert module != null;
		this.module = module;
		assert clientIdProvider != null;
		this.clientIdProvider = clientIdProvider;
		assert tokenProvider != null;
		this.tokenProvider = tokenProvider;
	}

	@Override
	public HeadersInterceptor get() {
		// Builds a new interceptor on every call, with no caching in this class; a null from the
		// module throws NullPointerException.
		return Preconditions.checkNotNull(
				module.providesHeadersInterceptor(clientIdProvider.get(), tokenProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static form of the constructor.
	 */
	public static Factory<HeadersInterceptor> create(NetworkModule module, Provider<ClientIdPreference> clientIdProvider, Provider<AuthTokenPreference> tokenProvider) {
		return new NetworkModule_ProvidesHeadersInterceptorFactory(module, clientIdProvider, tokenProvider);
	}
}
