/*
 * Builds PubnubManager instances for dependency injection. It holds one provider per constructor
 * argument, and on each get it asks every provider for a value and passes the values in the order
 * the PubnubManager constructor declares.
 */
package com.norlatro.internal.pubnub;

import com.norlatro.internal.preference.ChannelIdPreference;
import com.norlatro.internal.rx.PubnubRxSubject;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pubnub.api.Pubnub;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PubnubManager_Factory implements Factory<PubnubManager> {
  private final Provider<Pubnub> pubnubProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<ChannelIdPreference> channelProvider;
  private final Provider<PubnubRxSubject> pubnubSubjectProvider;

  public PubnubManager_Factory(
      Provider<Pubnub> pubnubProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<ChannelIdPreference> channelProvider,
      Provider<PubnubRxSubject> pubnubSubjectProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and fails later in get.
    assert pubnubProvider != null;
    this.pubnubProvider = pubnubProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
    assert channelProvider != null;
    this.channelProvider = channelProvider;
    assert pubnubSubjectProvider != null;
    this.pubnubSubjectProvider = pubnubSubjectProvider;
  }

  @Override
  public PubnubManager get() {
    // A new PubnubManager is made on every call; whether its arguments are shared depends on the
    // providers.
    return new PubnubManager(
        pubnubProvider.get(), mapperProvider.get(), channelProvider.get(), pubnubSubjectProvider.get());
  }

  /**
   * Static helper that does the same as calling the constructor.
   */
  public static Factory<PubnubManager> create(
      Provider<Pubnub> pubnubProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<ChannelIdPreference> channelProvider,
      Provider<PubnubRxSubject> pubnubSubjectProvider) {
    return new PubnubManager_Factory(
        pubnubProvider, mapperProvider, channelProvider, pubnubSubjectProvider);
  }
}
