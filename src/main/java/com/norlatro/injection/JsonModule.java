/*
 * Builds a Jackson ObjectMapper that handles org.json objects and Joda date types, ignores unknown
 * fields, and injects the two id preferences, the feed XML reader and the messages subject into
 * objects it deserializes.
 */
package com.norlatro.injection;

import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.internal.xml.FeedXmlReader;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.InjectableValues;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.fasterxml.jackson.datatype.jsonorg.JsonOrgModule;

import dagger.Lazy;

public class JsonModule {

    /**
     * The Lazy reader is resolved inside this method, so the reader is built at the same time as
     * the mapper.
     */
    ObjectMapper providesMapper(ClientIdPreference clientIdPreference, LoggedIdPreference loggedIdPreference, Lazy<FeedXmlReader> lazyXmlReader, MessagesRxSubject messagesRxSubject) {

        ObjectMapper providedMapper = new ObjectMapper();

        //module jsonorg, that the mapper can parse existing JSONObjects
        providedMapper.registerModule(new JsonOrgModule());

        //Joda DateTime support
        providedMapper.registerModule(new JodaModule());

        // Dates are written as text, so a Joda DateTime becomes an ISO-8601 string rather than a
        // millisecond number. Null map values are kept as null entries and empty collections as []
        // instead of being dropped.
        providedMapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
        providedMapper.configure(SerializationFeature.WRITE_NULL_MAP_VALUES, true);
        providedMapper.configure(SerializationFeature.WRITE_EMPTY_JSON_ARRAYS, true);

        // Unknown JSON fields are skipped instead of throwing, so extra fields in incoming
        // payloads do not break parsing.
        providedMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

        // Values are keyed by their class, so a @JacksonInject property of one of these types
        // receives the matching instance during deserialization.
        InjectableValues injectableValues = new InjectableValues.Std()
                .addValue(ClientIdPreference.class, clientIdPreference)
                .addValue(LoggedIdPreference.class, loggedIdPreference)
                .addValue(FeedXmlReader.class, lazyXmlReader.get())
                .addValue(MessagesRxSubject.class, messagesRxSubject);

        providedMapper.setInjectableValues(injectableValues);

        return providedMapper;

    }

}
