/*
 * Builds the persistence helpers from their collaborators. The database helper takes the JSON
 * mapper, both id preferences, the API helper and two Rx subjects; the feed helper takes an XML
 * reader. The notification helper also takes a DatabaseHelper, so it can only be built once a
 * database helper is available.
 */
package com.norlatro.injection;

import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.internal.xml.FeedXmlReader;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.NotificationHelper;
import com.norlatro.model.feed.FeedHelper;
import com.fasterxml.jackson.databind.ObjectMapper;

public class DatabaseModule {

    /**
     * Passes every argument straight to the constructor in the same order; the matching factory
     * calls this on each of its get() calls.
     */
    DatabaseHelper providesDatabaseHelper(ObjectMapper mapper, LoggedIdPreference loggedIdPreference, ClientIdPreference clientIdPreference, RxApiHelper apiHelper, MessagesRxSubject messagesRxSubject, EntityCreateRxSubject entityCreateSubject) {
        return new DatabaseHelper(mapper, loggedIdPreference, clientIdPreference, apiHelper, messagesRxSubject, entityCreateSubject);
    }

    FeedHelper providesFeedHelper(FeedXmlReader xmlReader) {
        return new FeedHelper(xmlReader);
    }

    /**
     * This is the only method here that depends on another one's product, the DatabaseHelper
     * passed as db.
     */
    NotificationHelper providesNotificationHelper(LoggedIdPreference loggedIdPreference, ClientIdPreference clientIdPreference, MessagesRxSubject messagesRxSubject, FeedXmlReader xmlReader, DatabaseHelper db) {
        return new NotificationHelper(loggedIdPreference, clientIdPreference, messagesRxSubject, xmlReader, db);
    }

}
