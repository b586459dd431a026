/*
 * Supplies NotificationHelper instances for Dagger by pulling each constructor dependency from its
 * own Provider. The providers are stored once at construction. Every get call asks them again and
 * builds a fresh helper, so whether dependencies are shared depends on how those providers are
 * scoped.
 */
package com.norlatro.model.database;

import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.internal.xml.FeedXmlReader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationHelper_Factory implements Factory<NotificationHelper> {
  private final Provider<LoggedIdPreference> loggedIdProvider;
  private final Provider<ClientIdPreference> clientIdProvider;
  private final Provider<MessagesRxSubject> messagesRxSubjectProvider;
  private final Provider<FeedXmlReader> xmlReaderProvider;
  private final Provider<DatabaseHelper> dbProvider;

  public NotificationHelper_Factory(
      Provider<LoggedIdPreference> loggedIdProvider,
      Provider<ClientIdPreference> clientIdProvider,
      Provider<MessagesRxSubject> messagesRxSubjectProvider,
      Provider<FeedXmlReader> xmlReaderProvider,
      Provider<DatabaseHelper> dbProvider) {
    // These checks only run when assertions are enabled. Otherwise a null provider surfaces later
    // as a NullPointerException in get.
    assert loggedIdProvider != null;
    this.loggedIdProvider = loggedIdProvider;
    assert clientIdProvider != null;
    this.clientIdProvider = clientIdProvider;
    assert messagesRxSubjectProvider != null;
    this.messagesRxSubjectProvider = messagesRxSubjectProvider;
    assert xmlReaderProvider != null;
    this.xmlReaderProvider = xmlReaderProvider;
    assert dbProvider != null;
    this.dbProvider = dbProvider;
  }

  @Override
  public NotificationHelper get() {
    // Arguments must follow the helper constructor's order: logged id, client id, messages
    // subject, XML reader, database.
    return new NotificationHelper(
        loggedIdProvider.get(),
        clientIdProvider.get(),
        messagesRxSubjectProvider.get(),
        xmlReaderProvider.get(),
        dbProvider.get());
  }

  /**
   * Static entry point that does the same as calling the constructor with these providers.
   */
  public static Factory<NotificationHelper> create(
      Provider<LoggedIdPreference> loggedIdProvider,
      Provider<ClientIdPreference> clientIdProvider,
      Provider<MessagesRxSubject> messagesRxSubjectProvider,
      Provider<FeedXmlReader> xmlReaderProvider,
      Provider<DatabaseHelper> dbProvider) {
    return new NotificationHelper_Factory(loggedIdProvider, clientIdProvider, messagesRxSubjectProvider, xmlReaderProvider, dbProvider);
  }
}
