/*
 * Supplies RxApiHelper. On each get() it draws an API service, five preferences and the
 * network-state reference from their providers and passes them to
 * NetworkModule.providesRxApiHelper. The helper needs seven dependencies, and the order they are
 * drawn in matches that method's parameters, so that order is the one to keep when the module
 * method changes.
 */
package com.norlatro.injection;

import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.network.RxApiService;
import com.norlatro.internal.preference.ChannelIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.preference.NeedInitPreference;
import com.norlatro.internal.preference.SequencePreference;
import com.norlatro.internal.preference.UnreadUpdatesPreference;
import com.norlatro.system.AtomicNetworkStateReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvidesRxApiHelperFactory implements Factory<RxApiHelper> {
	private final NetworkModule module;
	/**
	 * Source of the API service; whether repeated get() calls share one service depends on how
	 * this provider is scoped.
	 */
	private final Provider<RxApiService> rxApiServiceProvider;
	private final Provider<LoggedIdPreference> loggedIdPreferenceProvider;
	/**
	 * Comes before the unread-updates provider to match the module method's parameter order, even
	 * though the module passes them to the RxApiHelper constructor in the reverse order.
	 */
	private final Provider<NeedInitPreference> needInitPreferenceProvider;
	private final Provider<UnreadUpdatesPreference> unreadUpdatesPreferenceProvider;
	private final Provider<ChannelIdPreference> channelIdPreferenceProvider;
	private final Provider<SequencePreference> sequencePreferenceProvider;
	/**
	 * Supplies the shared network-state holder, the only dependency here that is not a service or
	 * a preference.
	 */
	private final Provider<AtomicNetworkStateReference> atomicNetworkStateReferenceProvider;

	public NetworkModule_ProvidesRxApiHelperFactory(NetworkModule module, Provider<RxApiService> rxApiServiceProvider, Provider<LoggedIdPreference> loggedIdPreferenceProvider, Provider<NeedInitPreference> needInitPreferenceProvider, Provider<UnreadUpdatesPreference> unreadUpdatesPreferenceProvider, Provider<ChannelIdPreference> channelIdPreferenceProvider, Provider<SequencePreference> sequencePreferenceProvider, Provider<AtomicNetworkStateReference> atomicNetworkStateReferenceProvider) { 
		// All eight checks run only when assertions are enabled. Without them a null provider is
		// accepted here and only fails as a NullPointerException when get() calls it.
		assert module != null;
		this.module = module;
		assert rxApiServiceProvider != null;
		this.rxApiServiceProvider = rxApiServiceProvider;
		assert loggedIdPreferenceProvider != null;
		this.loggedIdPreferenceProvider = loggedIdPreferenceProvider;
		assert needInitPreferenceProvider != null;
		this.needInitPreferenceProvider = needInitPreferenceProvider;
		assert unreadUpdatesPreferenceProvider != null;
		this.unreadUpdatesPreferenceProvider = unreadUpdatesPreferenceProvider;
		assert channelIdPreferenceProvider != null;
		this.channelIdPreferenceProvider = channelIdPreferenceProvider;
		assert sequencePreferenceProvider != null;
		this.sequencePreferenceProvider = sequencePreferenceProvider;
		assert atomicNetworkStateReferenceProvider != null;
		this.atomicNetworkStateReferenceProvider = atomicNetworkStateReferenceProvider;
	}

	@Override
	public RxApiHelper get() {
		// Arguments follow the module method's order: service, logged id, need-init, unread
		// updates, channel id, sequence, network state. Swapping two same-typed positions would
		// still compile, so keep this list in step with providesRxApiHelper. A new helper is built
		// on every call, and a null result throws NullPointerException.
		return Preconditions.checkNotNull(
				module.providesRxApiHelper(rxApiServiceProvider.get(), loggedIdPreferenceProvider.get(), needInitPreferenceProvider.get(), unreadUpdatesPreferenceProvider.get(), channelIdPreferenceProvider.get(), sequencePreferenceProvider.get(), atomicNetworkStateReferenceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}

	/**
	 * Static shortcut taking the same eight arguments, in the same order, as the constructor.
	 */
	public static Factory<RxApiHelper> create(NetworkModule module, Provider<RxApiService> rxApiServiceProvider, Provider<LoggedIdPreference> loggedIdPreferenceProvider, Provider<NeedInitPreference> needInitPreferenceProvider, Provider<UnreadUpdatesPreference> unreadUpdatesPreferenceProvider, Provider<ChannelIdPreference> channelIdPreferenceProvider, Provider<SequencePreference> sequencePreferenceProvider, Provider<AtomicNetworkStateReference> atomicNetworkStateReferenceProvider) {
		return new NetworkModule_ProvidesRxApiHelperFactory(module, rxApiServiceProvider, loggedIdPreferenceProvider, needInitPreferenceProvider, unreadUpdatesPreferenceProvider, channelIdPreferenceProvider, sequencePreferenceProvider, atomicNetworkStateReferenceProvider);
	}
}
