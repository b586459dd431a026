/*
 * Builds a PubnubManager by calling PubnubModule.providesPunbubHelper with four inputs: a Pubnub
 * client, a Jackson ObjectMapper, the channel-id preference and a PubnubRxSubject. The Pubnub and
 * subject providers are handed over as Lazy wrappers. The mapper and the preference are resolved
 * directly. Every get() creates new wrappers and a new manager.
 */
package com.norlatro.injection;

import com.norlatro.internal.preference.ChannelIdPreference;
import com.norlatro.internal.pubnub.PubnubManager;
import com.norlatro.internal.rx.PubnubRxSubject;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pubnub.api.Pubnub;

import dagger.internal.DoubleCheckLazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PubnubModule_ProvidesPunbubHelperFactory implements Factory<PubnubManager> {
  private final PubnubModule module;
  private final Provider<Pubnub> pubnubProvider;
  private final Provider<ObjectMapper> mapperProvider;
  private final Provider<ChannelIdPreference> channelProvider;
  private final Provider<PubnubRxSubject> pubnubSubjectProvider;

  public PubnubModule_ProvidesPunbubHelperFactory(
      PubnubModule module,
      Provider<Pubnub> pubnubProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<ChannelIdPreference> channelProvider,
      Provider<PubnubRxSubject> pubnubSubjectProvider) {
    assert module != null;
    this.module = module;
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
    // One call runs in this order. The mapper and the channel preference are fetched while the
    // arguments are evaluated. Inside the module method, pubnub.get() and then
    // pubnubRxSubjectLazy.get() run, so the client is created third and the subject last. Each
    // DoubleCheckLazy calls its provider at most once. New wrappers are made on every get(), so
    // nothing is cached across calls.
    return Preconditions.checkNotNull(
        module.providesPunbubHelper(
            DoubleCheckLazy.create(pubnubProvider), 
            mapperProvider.get(), 
            channelProvider.get(), 
            DoubleCheckLazy.create(pubnubSubjectProvider)),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PubnubManager> create(
      PubnubModule module,
      Provider<Pubnub> pubnubProvider,
      Provider<ObjectMapper> mapperProvider,
      Provider<ChannelIdPreference> channelProvider,
      Provider<PubnubRxSubject> pubnubSubjectProvider) {
    return new PubnubModule_ProvidesPunbubHelperFactory(
        module, pubnubProvider, mapperProvider, channelProvider, pubnubSubjectProvider);
  }
}
