/*
 * Base for models stored through DBFlow and read or written as JSON with Jackson. Every instance
 * shares one ObjectMapper, configured once when the class loads. The preference and message
 * collaborators are filled either by Jackson injection while deserializing or by inject, and are
 * kept out of JSON. The id is written under "_id", and the path helpers build slash paths with a
 * "_p0" placeholder segment.
 */
package com.norlatro.model.database;

import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.model.Id;
import com.fasterxml.jackson.annotation.JacksonInject;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.fasterxml.jackson.datatype.jsonorg.JsonOrgModule;
import com.raizlabs.android.dbflow.structure.AsyncModel;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.io.Serializable;

public abstract class BaseModel extends com.raizlabs.android.dbflow.structure.BaseModel implements Serializable {
    public static final String ID = "_id";

    /**
     * Shared by all subclasses and configured only in the static block below, so a change there
     * affects the JSON of every model.
     */
    private static final ObjectMapper STATIC_MAPPER = new ObjectMapper();

    static {
        STATIC_MAPPER.registerModule(new JsonOrgModule());
        STATIC_MAPPER.registerModule(new JodaModule());
        // Dates are written as text rather than epoch numbers, nulls in maps and empty arrays stay
        // in the output, and unknown incoming fields are skipped instead of failing.
        STATIC_MAPPER.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        STATIC_MAPPER.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, true);
        STATIC_MAPPER.configure(SerializationFeature.WRITE_EMPTY_JSON_ARRAYS, true);
        STATIC_MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    }

    /**
     * Injected values are never written to JSON and stay null unless supplied by injection or by
     * inject.
     */
    @JsonIgnore
    @JacksonInject
    private ClientIdPreference injectedClientIdPreference;

    @JsonIgnore
    @JacksonInject
    private LoggedIdPreference injectedLoggedIdPreference;

    @JsonIgnore
    @JacksonInject
    private MessagesRxSubject messagesRxSubject;

    @JsonProperty(ID)
    protected Id id;

    protected BaseModel() {
        super();
    }

    @Override
    @JsonIgnore
    public final AsyncModel<com.raizlabs.android.dbflow.structure.BaseModel> async() {
        return super.async();
    }

    @JsonIgnore
    public final ClientIdPreference clientIdPreference() {
        return injectedClientIdPreference;
    }

    @JsonProperty(ID)
    public Id getId() {
        // Never returns null: an unset id is replaced by Id.empty(), so callers can compare ids
        // without null checks.
        return (id == null) ? Id.empty() : id;
    }

    @Override
    @JsonIgnore
    public final ModelAdapter getModelAdapter() {
        return super.getModelAdapter();
    }

    @SuppressWarnings("WeakerAccess")
    @JsonIgnore
    public final String getPath(final String pathPrefix) {
        return "/" + pathPrefix;
    }

    @SuppressWarnings("WeakerAccess")
    @JsonIgnore
    public final String getPlaceholderPath(final String pathPrefix) {
        // Example: pathPrefix "items" gives "/items/_p0"; with suffix "title", the overload below
        // gives "/items/_p0/title".
        return "/" + pathPrefix
                + "/_p0";
    }

    @SuppressWarnings("WeakerAccess")
    @JsonIgnore
    public final String getPlaceholderPath(final String pathPrefix, final String pathSuffix) {
        return "/" + pathPrefix
                + "/_p0"
                + "/" + pathSuffix;
    }

    @JsonIgnore
    public final LoggedIdPreference loggedIdPreference() {
        return injectedLoggedIdPreference;
    }

    @JsonIgnore
    public final ObjectMapper mapper() {
        return STATIC_MAPPER;
    }

    @JsonIgnore
    public final MessagesRxSubject messagesRxSubject() {
        return messagesRxSubject;
    }

    /**
     * Overwrites all three collaborators at once, so any null argument clears the value that was
     * there before.
     */
    @JsonIgnore
    protected final void inject(final LoggedIdPreference loggedIdPreference,
                          final ClientIdPreference newClientIdPreference,
                          final MessagesRxSubject newMessagesRxSubject) {
        injectedLoggedIdPreference = loggedIdPreference;
        injectedClientIdPreference = newClientIdPreference;
        messagesRxSubject = newMessagesRxSubject;
    }
}
