/*
 * Supplies DatabaseHelper instances by keeping one provider per constructor argument and
 * delegating construction to DatabaseModule. Nothing is cached here. Every get() asks each of the
 * six providers for a value and calls the module method again, so whether there is a single helper
 * depends on how the caller wraps this factory. The static create method and the constructor build
 * the same object; create only returns it typed as the Factory interface.
 */
package com.norlatro.injection;

import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.model.database.DatabaseHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvidesDatabaseHelperFactory
        implements Factory<DatabaseHelper> {
    /**
     * Module instance whose providesDatabaseHelper does the actual construction.
     */
    private final DatabaseModule module;

    /**
     * The provider fields follow the parameter order of providesDatabaseHelper, and get() must
     * keep that order when passing values.
     */
    private final Provider<ObjectMapper> mapperProvider;

    private final Provider<LoggedIdPreference> loggedIdPreferenceProvider;

    private final Provider<ClientIdPreference> clientIdPreferenceProvider;

    private final Provider<RxApiHelper> apiHelperProvider;

    private final Provider<MessagesRxSubject> messagesRxSubjectProvider;

    private final Provider<EntityCreateRxSubject> entityCreateSubjectProvider;

    public DatabaseModule_ProvidesDatabaseHelperFactory(
            DatabaseModule module,
            Provider<ObjectMapper> mapperProvider,
            Provider<LoggedIdPreference> loggedIdPreferenceProvider,
            Provider<ClientIdPreference> clientIdPreferenceProvider,
            Provider<RxApiHelper> apiHelperProvider,
            Provider<MessagesRxSubject> messagesRxSubjectProvider,
            Provider<EntityCreateRxSubject> entityCreateSubjectProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
        // stored and only surfaces as a NullPointerException inside get().
        assert module != null;
        this.module = module;
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
        assert loggedIdPreferenceProvider != null;
        this.loggedIdPreferenceProvider = loggedIdPreferenceProvider;
        assert clientIdPreferenceProvider != null;
        this.clientIdPreferenceProvider = clientIdPreferenceProvider;
        assert apiHelperProvider != null;
        this.apiHelperProvider = apiHelperProvider;
        assert messagesRxSubjectProvider != null;
        this.messagesRxSubjectProvider = messagesRxSubjectProvider;
        assert entityCreateSubjectProvider != null;
        this.entityCreateSubjectProvider = entityCreateSubjectProvider;
    }

    /**
     * Providers are resolved left to right, mapper first and entity-create subject last. A null
     * from the module throws a NullPointerException with the message below instead of handing null
     * to dependents.
     */
    @Override
    public DatabaseHelper get() {
        return Preconditions.checkNotNull(
                module.providesDatabaseHelper(
                        mapperProvider.get(),
                        loggedIdPreferenceProvider.get(),
                        clientIdPreferenceProvider.get(),
                        apiHelperProvider.get(),
                        messagesRxSubjectProvider.get(),
                        entityCreateSubjectProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Equivalent to the constructor; returning Factory lets callers hold it by interface.
     */
    public static Factory<DatabaseHelper> create(
            DatabaseModule module,
            Provider<ObjectMapper> mapperProvider,
            Provider<LoggedIdPreference> loggedIdPreferenceProvider,
            Provider<ClientIdPreference> clientIdPreferenceProvider,
            Provider<RxApiHelper> apiHelperProvider,
            Provider<MessagesRxSubject> messagesRxSubjectProvider,
            Provider<EntityCreateRxSubject> entityCreateSubjectProvider) {
        return new DatabaseModule_ProvidesDatabaseHelperFactory(
                module,
                mapperProvider,
                loggedIdPreferenceProvider,
                clientIdPreferenceProvider,
                apiHelperProvider,
                messagesRxSubjectProvider,
                entityCreateSubjectProvider);
    }
}
