/*
 * Dagger factory that builds a new HeadersInterceptor on each get() call from three providers,
 * which are checked for null when the factory is constructed.
 */
package com.norlatro.internal.network;

import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.preference.ClientIdPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HeadersInterceptor_Factory implements Factory<HeadersInterceptor> {
  private final Provider<String> agentAndSourceAndSourceVersionProvider;

  private final Provider<ClientIdPreference> clientIdProvider;

  private final Provider<AuthTokenPreference> tokenProvider;

  public HeadersInterceptor_Factory(Provider<String> agentAndSourceAndSourceVersionProvider,
      Provider<ClientIdPreference> clientIdProvider,
      Provider<AuthTokenPreference> tokenProvider) {
    // These checks run only when JVM assertions are enabled; otherwise null providers are stored
    // as given.
    assert agentAndSourceAndSourceVersionProvider != null;
    this.agentAndSourceAndSourceVersionProvider = agentAndSourceAndSourceVersionProvider;
    assert clientIdProvider != null;
    this.clientIdProvider = clientIdProvider;
    assert tokenProvider != null;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public HeadersInterceptor get() {
    // The single string provider is called three times, once each for source, source version and
    // agent, in the constructor's parameter order.
    return new HeadersInterceptor(
        agentAndSourceAndSourceVersionProvider.get(),
        agentAndSourceAndSourceVersionProvider.get(),
        agentAndSourceAndSourceVersionProvider.get(),
        clientIdProvider.get(),
        tokenProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same three providers.
   */
  public static Factory<HeadersInterceptor> create(Provider<String> agentAndSourceAndSourceVersionProvider, Provider<ClientIdPreference> clientIdProvider, Provider<AuthTokenPreference> tokenProvider) {
    return new HeadersInterceptor_Factory(agentAndSourceAndSourceVersionProvider, clientIdProvider, tokenProvider);
  }
}
