/*
 * Supplies ObjectMapper instances by resolving its providers and calling JsonModule.providesMapper
 * on each get(). The FeedXmlReader provider is passed wrapped in a Lazy rather than resolved
 * directly, while the other three values are resolved before the call. A fresh mapper, with fresh
 * configuration, is built on every get() unless the caller caches the factory's result.
 */
package com.norlatro.injection;

import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.internal.xml.FeedXmlReader;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.DoubleCheckLazy;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JsonModule_ProvidesMapperFactory
        implements Factory<ObjectMapper> {
    private final JsonModule module;

    private final Provider<ClientIdPreference> clientIdPreferenceProvider;

    private final Provider<LoggedIdPreference> loggedIdPreferenceProvider;

    /**
     * Never called directly here; get() wraps it with DoubleCheckLazy so each wrapper fetches at
     * most one reader.
     */
    private final Provider<FeedXmlReader> xmlReaderProvider;

    private final Provider<MessagesRxSubject> messagesRxSubjectProvider;

    public JsonModule_ProvidesMapperFactory(
            JsonModule module,
            Provider<ClientIdPreference> clientIdPreferenceProvider,
            Provider<LoggedIdPreference> loggedIdPreferenceProvider,
            Provider<FeedXmlReader> xmlReaderProvider,
            Provider<MessagesRxSubject> messagesRxSubjectProvider) {
        // Each assert runs only with assertions enabled.
        assert module != null;
        this.module = module;
        assert clientIdPreferenceProvider != null;
        this.clientIdPreferenceProvider = clientIdPreferenceProvider;
        assert loggedIdPreferenceProvider != null;
        this.loggedIdPreferenceProvider = loggedIdPreferenceProvider;
        assert xmlReaderProvider != null;
        this.xmlReaderProvider = xmlReaderProvider;
        assert messagesRxSubjectProvider != null;
        this.messagesRxSubjectProvider = messagesRxSubjectProvider;
    }

    /**
     * Arguments resolve left to right: client id, logged id, the lazy wrapper (which does not
     * touch the reader provider yet), then the messages subject. A new DoubleCheckLazy is made per
     * call, so two get() calls never share a cached reader through it.
     */
    @Override
    public ObjectMapper get() {
        return Preconditions.checkNotNull(
                module.providesMapper(
                        clientIdPreferenceProvider.get(),
                        loggedIdPreferenceProvider.get(),
                        DoubleCheckLazy.create(xmlReaderProvider),
                        messagesRxSubjectProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same as the constructor, returned as Factory.
     */
    public static Factory<ObjectMapper> create(
            JsonModule module,
            Provider<ClientIdPreference> clientIdPreferenceProvider,
            Provider<LoggedIdPreference> loggedIdPreferenceProvider,
            Provider<FeedXmlReader> xmlReaderProvider,
            Provider<MessagesRxSubject> messagesRxSubjectProvider) {
        return new JsonModule_ProvidesMapperFactory(
                module,
                clientIdPreferenceProvider,
                loggedIdPreferenceProvider,
                xmlReaderProvider,
                messagesRxSubjectProvider);
    }
}
