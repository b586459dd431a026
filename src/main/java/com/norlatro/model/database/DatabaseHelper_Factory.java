/*
 * Builds DatabaseHelper objects for Dagger by holding one Provider per constructor dependency and
 * asking each for a value whenever get is called. The static create method and the constructor are
 * two ways to make the factory and both store the six providers in the same fields. Nothing is
 * cached here, so every get call constructs a new DatabaseHelper; whether the dependencies it
 * receives are shared depends only on the providers passed in.
 */
package com.norlatro.model.database;

import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DatabaseHelper_Factory implements Factory<DatabaseHelper> {
    private final Provider<ClientIdPreference> clientIdProvider;
    private final Provider<EntityCreateRxSubject> entityCreateSubjectProvider;
    private final Provider<LoggedIdPreference> loggedIdProvider;
    private final Provider<ObjectMapper> mapperProvider;
    private final Provider<MessagesRxSubject> messagesRxSubjectProvider;
    private final Provider<RxApiHelper> rxApiProvider;

    /**
     * Parameter order differs from the field order but matches the DatabaseHelper constructor used
     * in get. The asserts only run when the JVM has assertions enabled, so otherwise a null
     * provider is stored and fails later with NullPointerException inside get.
     */
    public DatabaseHelper_Factory(Provider<ObjectMapper> mapperProvider, Provider<LoggedIdPreference> loggedIdProvider, Provider<ClientIdPreference> clientIdProvider, Provider<RxApiHelper> rxApiProvider, Provider<MessagesRxSubject> messagesRxSubjectProvider, Provider<EntityCreateRxSubject> entityCreateSubjectProvider) {
        assert mapperProvider != null;
        this.mapperProvider = mapperProvider;
        assert loggedIdProvider != null;
        this.loggedIdProvider = loggedIdProvider;
        assert clientIdProvider != null;
        this.clientIdProvider = clientIdProvider;
        assert rxApiProvider != null;
        this.rxApiProvider = rxApiProvider;
        assert messagesRxSubjectProvider != null;
        this.messagesRxSubjectProvider = messagesRxSubjectProvider;
        assert entityCreateSubjectProvider != null;
        this.entityCreateSubjectProvider = entityCreateSubjectProvider;
    }

    @Override
    public DatabaseHelper get() {
        // Providers are queried in constructor argument order: mapper, logged id, client id, API
        // helper, messages subject, entity create subject.
        return new DatabaseHelper(this.mapperProvider.get(), this.loggedIdProvider.get(), this.clientIdProvider.get(), this.rxApiProvider.get(), this.messagesRxSubjectProvider.get(), this.entityCreateSubjectProvider.get());
    }

    /**
     * Same as calling the constructor, typed as the Factory interface.
     */
    public static Factory<DatabaseHelper> create(Provider<ObjectMapper> mapperProvider, Provider<LoggedIdPreference> loggedIdProvider, Provider<ClientIdPreference> clientIdProvider, Provider<RxApiHelper> rxApiProvider, Provider<MessagesRxSubject> messagesRxSubjectProvider, Provider<EntityCreateRxSubject> entityCreateSubjectProvider) {
        return new DatabaseHelper_Factory(mapperProvider, loggedIdProvider, clientIdProvider, rxApiProvider, messagesRxSubjectProvider, entityCreateSubjectProvider);
    }
}
