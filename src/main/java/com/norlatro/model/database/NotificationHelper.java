/*
 * Reads notification rows from the local database as RxJava streams and turns them into models or
 * feed entries. Every query is deferred until subscription and runs on the io scheduler. Each
 * model read out is handed the logged id and client id preferences plus the messages subject
 * through inject before it is emitted. The list method builds on getAllRx, and getFeedListRx
 * builds on that list, passing the XML reader and database on to Feed.fromNotification.
 */
package com.norlatro.model.database;

import android.support.annotation.NonNull;

import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.internal.xml.FeedXmlReader;
import com.norlatro.model.Id;
import com.norlatro.model.feed.Feed;
import com.norlatro.ui.adapter.feed.FeedSpanClickListener;
import com.raizlabs.android.dbflow.sql.language.Condition;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public final class NotificationHelper {

  private final ClientIdPreference clientId;
  private final DatabaseHelper db;
  private final LoggedIdPreference loggedId;
  private final MessagesRxSubject messagesRxSubject;
  private final FeedXmlReader xmlReader;

  @Inject
  public NotificationHelper(
      LoggedIdPreference loggedId,
      ClientIdPreference clientId,
      MessagesRxSubject messagesRxSubject,
      FeedXmlReader xmlReader,
      DatabaseHelper db
  ) {
    this.xmlReader = xmlReader;
    this.loggedId = loggedId;
    this.clientId = clientId;
    this.messagesRxSubject = messagesRxSubject;
    this.db = db;
  }

  @NonNull
  public Observable<List<NotificationModel>> getAllAsListRx(boolean dismissed, boolean sort) {
    // With sort true the rows are re-sorted by compareTo, which puts the latest createdAt first in
    // place of the query's timestamp order. The list is wrapped as unmodifiable so callers cannot
    // change it.
    return (
        sort ?
        getAllRx(dismissed).toSortedList() :
        getAllRx(dismissed).toList()
    )
    .map(Collections::unmodifiableList)
    .subscribeOn(Schedulers.io());
  }

  @NonNull
  public Observable<NotificationModel> getAllRx(boolean dismissed) {
    // Keeps only rows whose dismissed column equals the flag, newest timestamp first.
    final Where<NotificationModel> query = new Select()
        .from(NotificationModel.class)
        .where(Condition.column(new NameAlias("dismissed")).is(Boolean.valueOf(dismissed)))
        .orderBy(NotificationModel_Table.timestamp, false);
    // defer makes the query run again on each subscription rather than once here. distinct drops
    // repeats as judged by the model's equals.
    return Observable.defer(() -> Observable.from(query.queryList())
        .map(model -> {
          model.inject(loggedId, clientId, messagesRxSubject);
          return model;
        })
        .distinct()
        .subscribeOn(Schedulers.io()));
  }

  @NonNull
  public Observable<List<Feed>> getFeedListRx(
      final boolean dismissed,
      final boolean sort,
      final @NonNull FeedSpanClickListener feedSpanClickListener) {
    // Numbers notifications in list order, 0, 1, 2 and so on, so each Feed built is given its
    // position.
    AtomicLong index = new AtomicLong(0L);

    // Each notification may yield several feed entries. The second flatMap flattens them, so the
    // result is one list in notification order.
    return getAllAsListRx(dismissed, sort)
        .flatMap(Observable::from)
        .map(notification -> Feed.fromNotification(
            xmlReader,
            notification,
            index.getAndIncrement(),
            db,
            feedSpanClickListener
        ))
        .flatMap(Observable::from)
        .toList()
        .subscribeOn(Schedulers.io());
  }

  @NonNull
  public Observable<NotificationModel> getSingleRx(final Id notificationId) {
    final Where<NotificationModel> query = new Select()
        .from(NotificationModel.class)
        .where(Condition.column(new NameAlias("_id")).is(notificationId));
    // querySingle gives null when no row has the id. The filter then ends the stream empty instead
    // of passing null to inject.
    return Observable.defer(() -> Observable.just(query.querySingle()).filter(model -> model != null)
        .map(model -> {
          model.inject(loggedId, clientId, messagesRxSubject);
          return model;
        })
        .distinct()
    ).subscribeOn(Schedulers.io());
  }

  @NonNull
  public String getTaskName(NotificationModel notificationModel) {
    String ret = notificationModel.getText();
    // The text is wrapped in a t element so the reader parses it as one XML fragment, e.g. "Fix
    // bug" becomes "<t>Fix bug</t>".
    return xmlReader.getEntityText("<t>" + ret + "</t>");
  }

  @NonNull
  public Observable<NotificationModel> getLastNotification() {
    // The query sorts newest timestamp first, and last takes the final row, so the notification
    // with the earliest timestamp is emitted. An empty table ends with a NoSuchElementException
    // instead.
    return Observable.defer(() -> Observable.from(new Select()
        .from(NotificationModel.class)
        .where()
        .orderBy(NotificationModel_Table.timestamp, false)
        .queryList()))
        .distinct()
        .last()
        .map((notificationModel) -> {
          notificationModel.inject(loggedId, clientId, messagesRxSubject);
          return notificationModel;
        })
        .subscribeOn(Schedulers.io());
  }
}
