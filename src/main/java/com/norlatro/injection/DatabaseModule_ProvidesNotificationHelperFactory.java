/*
 * Supplies NotificationHelper instances by resolving five providers and passing their values to
 * DatabaseModule.providesNotificationHelper on each get(). One of those providers yields a
 * DatabaseHelper, so getting a notification helper can in turn run the database helper factory
 * and, through it, the JSON mapper. No result is cached here, and repeated get() calls rebuild the
 * helper unless the caller wraps the factory in a caching provider.
 */
package com.norlatro.injection;

import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.internal.xml.FeedXmlReader;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesNotificationHelperFactory
        implements Factory<NotificationHelper> {
    private final DatabaseModule module;

    private final Provider<LoggedIdPreference> loggedIdPreferenceProvider;

    private final Provider<ClientIdPreference> clientIdPreferenceProvider;

    private final Provider<MessagesRxSubject> messagesRxSubjectProvider;

    private final Provider<FeedXmlReader> xmlReaderProvider;

    /**
     * Resolved last in get(), after the preferences, subject and XML reader. If this provider
     * builds a new DatabaseHelper each time, each notification helper gets its own.
     */
    private final Provider<DatabaseHelper> dbProvider;

    public DatabaseModule_ProvidesNotificationHelperFactory(
            DatabaseModule module,
            Provider<LoggedIdPreference> loggedIdPreferenceProvider,
            Provider<ClientIdPreference> clientIdPreferenceProvider,
            Provider<MessagesRxSubject> messagesRxSubjectProvider,
            Provider<FeedXmlReader> xmlReaderProvider,
            Provider<DatabaseHelper> dbProvider) {
        // Null checks here only run with assertions enabled; a null provider otherwise fails later
        // in get().
        assert module != null;
        this.module = module;
        assert loggedIdPreferenceProvider != null;
        this.loggedIdPreferenceProvider = loggedIdPreferenceProvider;
        assert clientIdPreferenceProvider != null;
        this.clientIdPreferenceProvider = clientIdPreferenceProvider;
        assert messagesRxSubjectProvider != null;
        this.messagesRxSubjectProvider = messagesRxSubjectProvider;
        assert xmlReaderProvider != null;
        this.xmlReaderProvider = xmlReaderProvider;
        assert dbProvider != null;
        this.dbProvider = dbProvider;
    }

    /**
     * Argument order must match providesNotificationHelper: logged id, client id, subject, reader,
     * database helper. A null result throws a NullPointerException with the message below.
     */
    @Override
    public NotificationHelper get() {
        return Preconditions.checkNotNull(
                module.providesNotificationHelper(
                        loggedIdPreferenceProvider.get(),
                        clientIdPreferenceProvider.get(),
                        messagesRxSubjectProvider.get(),
                        xmlReaderProvider.get(),
                        dbProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Same result as the constructor, typed as Factory.
     */
    public static Factory<NotificationHelper> create(
            DatabaseModule module,
            Provider<LoggedIdPreference> loggedIdPreferenceProvider,
            Provider<ClientIdPreference> clientIdPreferenceProvider,
            Provider<MessagesRxSubject> messagesRxSubjectProvider,
            Provider<FeedXmlReader> xmlReaderProvider,
            Provider<DatabaseHelper> dbProvider) {
        return new DatabaseModule_ProvidesNotificationHelperFactory(
                module,
                loggedIdPreferenceProvider,
                clientIdPreferenceProvider,
                messagesRxSubjectProvider,
                xmlReaderProvider,
                dbProvider);
    }
}
