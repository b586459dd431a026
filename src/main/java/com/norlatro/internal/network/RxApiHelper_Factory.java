/*
 * Builds RxApiHelper objects for Dagger. The constructor keeps one Provider per constructor
 * dependency plus a MembersInjector. get() pulls a value from each provider, passes them to the
 * RxApiHelper constructor, and then runs member injection on the new object before returning it.
 * Nothing is cached in this class, so each get() call constructs a new helper and queries every
 * provider again. create() is a static shortcut that calls the constructor with the same arguments
 * in the same order.
 */
package com.norlatro.internal.network;

import com.norlatro.internal.preference.ChannelIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.preference.NeedInitPreference;
import com.norlatro.internal.preference.SequencePreference;
import com.norlatro.internal.preference.UnreadUpdatesPreference;
import com.norlatro.system.AtomicNetworkStateReference;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RxApiHelper_Factory implements Factory<RxApiHelper> {
    private final Provider<AtomicNetworkStateReference> atomicNetworkStateReferenceProvider;
    private final Provider<ChannelIdPreference> channelIdPreferenceProvider;
    private final Provider<LoggedIdPreference> loggedIdPreferenceProvider;
    private final Provider<NeedInitPreference> needInitPreferenceProvider;
    /**
     * Applied in get() only after the RxApiHelper constructor has finished, so member injection
     * always works on a fully constructed object.
     */
    private final MembersInjector<RxApiHelper> rxApiHelperMembersInjector;
    private final Provider<RxApiService> rxApiServiceProvider;
    private final Provider<SequencePreference> sequencePreferenceProvider;
    private final Provider<UnreadUpdatesPreference> unreadUpdatesPreferenceProvider;

    /**
     * The parameter order differs from the field declaration order; it matches create() and the
     * two must stay in step. The asserts reject null arguments only when the JVM runs with
     * assertions enabled. Otherwise a null is stored silently and surfaces as a
     * NullPointerException at the first get() call.
     */
    public RxApiHelper_Factory(MembersInjector<RxApiHelper> rxApiHelperMembersInjector, Provider<RxApiService> rxApiServiceProvider, Provider<LoggedIdPreference> loggedIdPreferenceProvider, Provider<UnreadUpdatesPreference> unreadUpdatesPreferenceProvider, Provider<NeedInitPreference> needInitPreferenceProvider, Provider<ChannelIdPreference> channelIdPreferenceProvider, Provider<SequencePreference> sequencePreferenceProvider, Provider<AtomicNetworkStateReference> atomicNetworkStateReferenceProvider) {
        assert rxApiHelperMembersInjector != null;
        this.rxApiHelperMembersInjector = rxApiHelperMembersInjector;
        assert rxApiServiceProvider != null;
        this.rxApiServiceProvider = rxApiServiceProvider;
        assert loggedIdPreferenceProvider != null;
        this.loggedIdPreferenceProvider = loggedIdPreferenceProvider;
        assert unreadUpdatesPreferenceProvider != null;
        this.unreadUpdatesPreferenceProvider = unreadUpdatesPreferenceProvider;
        assert needInitPreferenceProvider != null;
        this.needInitPreferenceProvider = needInitPreferenceProvider;
        assert channelIdPreferenceProvider != null;
        this.channelIdPreferenceProvider = channelIdPreferenceProvider;
        assert sequencePreferenceProvider != null;
        this.sequencePreferenceProvider = sequencePreferenceProvider;
        assert atomicNetworkStateReferenceProvider != null;
        this.atomicNetworkStateReferenceProvider = atomicNetworkStateReferenceProvider;
    }

    @Override
    public RxApiHelper get() {
        // The providers are read in constructor-argument order: service, logged id, unread
        // updates, need init, channel id, sequence and network state, with each queried once per
        // call. injectMembers returns the same instance after filling its injected members, and
        // that instance is what the caller receives.
        return MembersInjectors.injectMembers(this.rxApiHelperMembersInjector,
                new RxApiHelper(this.rxApiServiceProvider.get(), this.loggedIdPreferenceProvider.get(),
                        this.unreadUpdatesPreferenceProvider.get(), this.needInitPreferenceProvider.get(),
                        this.channelIdPreferenceProvider.get(), this.sequencePreferenceProvider.get(),
                        this.atomicNetworkStateReferenceProvider.get()));
    }

    /**
     * Static entry point with the same argument order as the constructor; it adds no checks or
     * caching of its own and returns a new factory on every call.
     */
    public static Factory<RxApiHelper> create(MembersInjector<RxApiHelper> rxApiHelperMembersInjector, Provider<RxApiService> rxApiServiceProvider, Provider<LoggedIdPreference> loggedIdPreferenceProvider, Provider<UnreadUpdatesPreference> unreadUpdatesPreferenceProvider, Provider<NeedInitPreference> needInitPreferenceProvider, Provider<ChannelIdPreference> channelIdPreferenceProvider, Provider<SequencePreference> sequencePreferenceProvider, Provider<AtomicNetworkStateReference> atomicNetworkStateReferenceProvider) {
        RxApiHelper_Factory rxApiHelper_Factory = new RxApiHelper_Factory(rxApiHelperMembersInjector, rxApiServiceProvider, loggedIdPreferenceProvider, unreadUpdatesPreferenceProvider, needInitPreferenceProvider, channelIdPreferenceProvider, sequencePreferenceProvider, atomicNetworkStateReferenceProvider);
        return rxApiHelper_Factory;
    }
}
