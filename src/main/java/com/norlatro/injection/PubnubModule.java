/*
 * Builds Pubnub clients from a subscribe key fixed at construction. It wraps a client, a Jackson
 * mapper, the channel-id preference and an Rx subject in a PubnubManager.
 */
package com.norlatro.injection;

import com.norlatro.app.BuildConfig;
import com.norlatro.internal.preference.ChannelIdPreference;
import com.norlatro.internal.pubnub.PubnubManager;
import com.norlatro.internal.rx.PubnubRxSubject;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.pubnub.api.Pubnub;

import dagger.Lazy;

public class PubnubModule {

    /**
     * Set once in the constructor and passed to every client that providesPubnub creates.
     */
    private final String subscribeKey;

    public PubnubModule(String subscribeKey) {
        this.subscribeKey = subscribeKey;
    }

    /**
     * Creates a new Pubnub client on every call, each with subscribeKey, talking to the build's
     * Pubnub origin.
     */
    Pubnub providesPubnub() {
        return new Pubnub("", subscribeKey, false) {
            @Override protected String getPubnubUrl() { return BuildConfig.PUBNUB_ORIGIN; }
        };
    }

    /**
     * Both Lazy wrappers are unwrapped at once, so building the manager also creates the Pubnub
     * client and the subject.
     */
    PubnubManager providesPunbubHelper(Lazy<Pubnub> pubnub, ObjectMapper mapper, ChannelIdPreference channelIdPreference, Lazy<PubnubRxSubject> pubnubRxSubjectLazy) {
        return new PubnubManager(pubnub.get(), mapper, channelIdPreference, pubnubRxSubjectLazy.get());
    }
}
