/*
 * Keeps the local database in step with a server-side stream of numbered messages, running as an
 * Android service. Messages come from a startup call, a 30-second poll, pubnub buffered messages
 * and gap-fill requests. All of them land in a priority queue ordered by sequence number. A
 * processing loop takes one message at a time, applies it and stores its sequence number. The
 * ready flag, the message being processed, the pending gap bound and the queue are shared by all
 * pipelines, whose filters read them to decide when work may start. Errors clear that state and
 * order a restart, while an unauthorized error or a logout broadcast wipes the database and stored
 * credentials.
 */
package com.norlatro.system;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.SQLException;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.util.Pair;

import com.norlatro.injection.AppComponent;
import com.norlatro.internal.exception.DTNetworkError;
import com.norlatro.internal.exception.NetworkNotAvailableException;
import com.norlatro.internal.exception.UnauthorizedException;
import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.preference.ChannelIdPreference;
import com.norlatro.internal.preference.ClientIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.preference.NeedInitPreference;
import com.norlatro.internal.preference.SequencePreference;
import com.norlatro.internal.pubnub.PubnubManager;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.EntityDeleteRxSubject;
import com.norlatro.internal.rx.EntityUpdateRxSubject;
import com.norlatro.internal.rx.LogoutRxSubject;
import com.norlatro.internal.rx.MessagesRxSubject;
import com.norlatro.internal.rx.NetworkStateRxSubject;
import com.norlatro.internal.rx.RxSubject;
import com.norlatro.internal.rx.SimpleSubscriber;
import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.MessageData;
import com.norlatro.model.MessageType;
import com.norlatro.model.SyncStatus;
import com.norlatro.model.Triple;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.MessageModel;
import com.norlatro.model.database.SyncableModel;
import com.norlatro.model.patch.type.IPatchType;
import com.norlatro.model.patch.type.UserPatchType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public final class SynchronizationService extends Service
    implements
    InjectableService {
  /**
   * Orders queued messages by ascending sequence number, so with sequences 7 and 5 the result is
   * positive and 5 leaves the queue first. When either number is null, the pair compares as equal.
   */
  private static final Comparator<MessageModel> MESSAGE_SEQUENCE_COMPARATOR =
      (lhs, rhs) -> {
        if (lhs.getSequenceNumber() != null && rhs.getSequenceNumber() != null) {
          return lhs.getSequenceNumber().compareTo(rhs.getSequenceNumber());
        }
        return 0;
      };

  /**
   * Poll interval in milliseconds: one tick every 30 seconds, with the first tick only after 30
   * seconds.
   */
  private static final int POLL_EVERY = 30000;
  private static final String TAG = "-SYNC-";

  @Inject protected AtomicNetworkStateReference atomicNetworkStateReference;
  @Inject protected AuthTokenPreference authToken;
  @Inject protected ChannelIdPreference channel;
  @Inject protected ClientIdPreference client;
  @Inject protected DatabaseHelper mDatabaseHelper;
  @Inject protected EntityCreateRxSubject creates;
  @Inject protected EntityUpdateRxSubject updates;
  @Inject protected EntityDeleteRxSubject deletes;
  @Inject protected LoggedIdPreference loggedId;
  @Inject protected LogoutRxSubject logoutRxSubject;
  @Inject protected MessagesRxSubject messagesRxSubject;
  @Inject protected NeedInitPreference needInitPreference;
  @Inject protected NetworkStateRxSubject networkStateSubject;
  @Inject protected ObjectMapper mapper;
  @Inject protected PubnubManager pubnub;
  @Inject protected RxApiHelper rxApi;
  @Inject protected SequencePreference sequence;

  /**
   * Carries the logout cause to the logout pipeline; the broadcast receiver posts null and an
   * unauthorized error posts a text.
   */
  private final RxSubject<String> orderLogoutSubject;
  /**
   * Triggers a gap-fill request for the range ending at missingUntil.
   */
  private final RxSubject<Void> orderMissingSubject;
  /**
   * Triggers one attempt of the processing loop; it is posted after each result, after queueing
   * with notify and after a start completes.
   */
  private final RxSubject<Void> orderProcessSubject;
  /**
   * Triggers a new start with clearAll set to true.
   */
  private final RxSubject<Void> orderRestartSubject;
  /**
   * Counts poll ticks that passed the filter; read only for log output.
   */
  private final AtomicLong pollCounter;
  /**
   * Message currently being processed. While it is non-null, the processing and polling filters
   * reject new work. handleProcessingFinish reads its sequence number before clearing it.
   */
  private final AtomicReference<MessageModel> processedMessage;
  /**
   * Pending messages, head first by MESSAGE_SEQUENCE_COMPARATOR; 25 is only the initial capacity
   * and the queue grows as needed.
   */
  private final PriorityBlockingQueue<MessageModel> queue;
  /**
   * Set to true only in StartSubscriber.onCompleted. It is cleared by errors, network loss, logout
   * and failed sync statuses, and every pipeline filter that takes new work checks it.
   */
  private final AtomicBoolean ready;
  private final IBinder serviceBinder;
  /**
   * Holds the subscriptions made in onCreate so onDestroy can drop them together.
   */
  private final SubscriptionList subs;

  private BroadcastReceiver receiver;
  private IntentFilter intentFilter;

  /**
   * Holds the upper bound of a pending gap, or null when no gap is pending.
   */
  private AtomicReference<Long> missingUntil;

  public SynchronizationService() {
    super();
    this.orderLogoutSubject = new RxSubject<>();
    this.orderMissingSubject = new RxSubject<>();
    this.orderProcessSubject = new RxSubject<>();
    this.orderRestartSubject = new RxSubject<>();
    this.pollCounter = new AtomicLong(0L);
    this.processedMessage = new AtomicReference<>(null);
    this.queue = new PriorityBlockingQueue<>(25, MESSAGE_SEQUENCE_COMPARATOR);
    this.ready = new AtomicBoolean(false);
    this.serviceBinder = new InboundServiceBinder();
    this.subs = new SubscriptionList();
    this.missingUntil = new AtomicReference<>(null);
  }

  //region Dependency injection

  @Override public final DropTaskApp getDropTaskApplication() {
    // Casts the application object; any other application class throws ClassCastException here.
    return (DropTaskApp) this.getApplication();
  }

  @Override public void injectAppComponent(AppComponent appComponent) {
    appComponent.inject(this);
  }
  //endregion

  @Override public IBinder onBind(final Intent intent) {
    // Every bind gets the same binder instance.
    return this.serviceBinder;
  }

  @Override public void onCreate() {
    super.onCreate();

    this.getDropTaskApplication();
    // Injection must precede the pipelines below, since each of them reads injected fields.
    this.injectAppComponent(DropTaskApp.getAppComponent());

    // Only the logout action is matched. The receiver is registered with LocalBroadcastManager at
    // the end of onCreate, so only in-process broadcasts reach it.
    this.intentFilter = new IntentFilter();
    this.intentFilter.addAction("com.norlatro.ACTION_LOGOUT");
    this.receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(final Context context, final Intent intent) {
        // Posts a null cause, which logoutAll later forwards unchanged to logoutRxSubject.
        SynchronizationService.this.orderLogoutSubject.post(null);
      }
    };

    Timber.tag(TAG).w("[********] %s is starting.", this.getClass().getSimpleName());

    // Processing loop: an order passes only when the service is ready, the queue is non-empty,
    // nothing is in progress and no gap is pending. The head message is then claimed and process()
    // runs on the io scheduler. Errors reaching the subscriber go to handleProcessingError.
    this.subs.add(
        this.orderProcessSubject.listen()
            .doOnNext(
                event -> {
                  Timber.tag(TAG).d(
                      "[PROCESS ] Conditions: ready=%s, queue-size=%d, message-on-table=%s, is-missing=%s",
                      SynchronizationService.this.ready.get(),
                      SynchronizationService.this.queue.size(),
                      SynchronizationService.this.processedMessage.get(),
                      SynchronizationService.this.missingUntil.get() != null
                  );
                }
            )
            .filter(
                event -> SynchronizationService.this.ready.get()
                    && !SynchronizationService.this.queue.isEmpty()
                    && SynchronizationService.this.processedMessage.get() == null
                    && SynchronizationService.this.missingUntil.get() == null
            )
            .doOnNext(event -> Timber.tag(TAG).i("[PROCESS ] Ready to process!"))
            .flatMap(
                event -> {
                  // The head is claimed before process() subscribes; while it is set, further
                  // orders are dropped by the filter above.
                  SynchronizationService.this.processedMessage.set(
                      SynchronizationService.this.queue.poll()
                  );
                  Timber.tag(TAG).w("[->%6d] Processing:     %s",
                      SynchronizationService.this.sequence.value(),
                      SynchronizationService.this.processedMessage.get()
                  );
                  return SynchronizationService.this.process().subscribeOn(Schedulers.io());
                }
            )
            .subscribeOn(Schedulers.io())
            .subscribe(
                result -> {
                  Timber.tag(TAG).i("[->%6d] Process result: %s",
                      SynchronizationService.this.sequence.value(),
                      result
                  );
                  // Re-posting continues with the next queued message; with an empty queue the
                  // filter drops it and the loop waits for a new message or a poll.
                  SynchronizationService.this.orderProcessSubject.post(null);
                },
                throwable -> SynchronizationService.this.handleProcessingError(throwable)
            )
    );

    // Polling pipeline: each tick first orders a pending gap fill. Then, only when ready and idle
    // with nothing queued, it fetches messages from sequence.next() with no upper bound and queues
    // them.
    this.subs.add(
        Observable.interval(POLL_EVERY, TimeUnit.MILLISECONDS)
            .doOnNext(
                event -> {
                  Timber.tag(TAG).d(
                      "[POOLING ] Conditions: ready=%s, queue-size=%d, message-on-table=%s, is-missing=%s",
                      SynchronizationService.this.ready.get(),
                      SynchronizationService.this.queue.size(),
                      SynchronizationService.this.processedMessage.get(),
                      SynchronizationService.this.missingUntil.get() != null
                  );
                  // Posted on every tick regardless of readiness, so a pending gap is asked for
                  // again every 30 seconds; the gap pipeline checks ready itself.
                  if (SynchronizationService.this.missingUntil.get() != null) {
                    SynchronizationService.this.orderMissingSubject.post(null);
                  }
                }
            )
            .filter(
                event -> SynchronizationService.this.ready.get()
                    && SynchronizationService.this.queue.isEmpty()
                    && SynchronizationService.this.processedMessage.get() == null
                    && SynchronizationService.this.missingUntil.get() == null
            )
            .doOnNext(
                tick -> Timber.tag(TAG).v("[POOLING ] Pooling %-5d",
                    SynchronizationService.this.pollCounter.incrementAndGet()
                )
            )
            .flatMap(
                event -> SynchronizationService.this.rxApi.getMessages(
                    SynchronizationService.this.sequence.next(), null
                ).subscribeOn(Schedulers.io())
                    .doOnError(SynchronizationService.this::handleNetworkError)
                    .onErrorResumeNext(Observable.empty())
            )
            .doOnNext(
                messages -> Timber.tag(TAG).i("[POOLING ] Pulled %d messages.",
                    messages.messages().size()
                )
            )
            .flatMap(
                response -> Observable.from(response.messages()).subscribeOn(Schedulers.io())
            )
            .distinct()
            .subscribeOn(Schedulers.io())
            .subscribe(
                message -> {
                  // Queues without notifying; the order on the next line is posted for every
                  // message, including duplicates that were not added.
                  SynchronizationService.this.addWhenDistinct(message, false);
                  SynchronizationService.this.orderProcessSubject.post(null);
                },
                throwable -> SynchronizationService.this.handleNetworkError(throwable)
            )
    );

    // Gap-fill pipeline: when ready and a bound is set, it fetches messages from sequence.next()
    // up to missingUntil and queues them. For example, if next() is 42 and message 45 caused the
    // gap, the request covers 42 to 45.
    this.subs.add(
        this.orderMissingSubject.listen()
            .filter(
                event -> SynchronizationService.this.ready.get()
                    && SynchronizationService.this.missingUntil.get() != null
            )
            .doOnNext(
                event -> Timber.tag(TAG).i("[MISSING ] Getting missing set of messages [%d - %d]",
                    SynchronizationService.this.sequence.next(),
                    SynchronizationService.this.missingUntil.get()
                )
            )
            .flatMap(
                event -> SynchronizationService.this.rxApi.getMessages(
                    SynchronizationService.this.sequence.next(),
                    SynchronizationService.this.missingUntil.get()
                ).subscribeOn(Schedulers.io())
                    .doOnError(SynchronizationService.this::handleNetworkError)
                    .onErrorResumeNext(Observable.empty())
            )
            .flatMap(
                response -> Observable.from(response.messages()).subscribeOn(Schedulers.io())
            )
            .distinct()
            .subscribeOn(Schedulers.io())
            .subscribe(
                message -> {
                  SynchronizationService.this.addWhenDistinct(message, false);
                  // Clearing the bound releases the processing filter; the message that opened the
                  // gap was already re-queued by process().
                  SynchronizationService.this.missingUntil.set(null);
                  SynchronizationService.this.orderProcessSubject.post(null);
                },
                throwable -> SynchronizationService.this.handleNetworkError(throwable)
            )
    );

    // Buffered push messages are queued with notify, so each new one orders processing at once;
    // errors are only logged.
    this.subs.add(
        this.pubnub.listenForBufferedMessages()
            .subscribeOn(Schedulers.io())
            .subscribe(
                message -> SynchronizationService.this.addWhenDistinct(message),
                throwable -> Timber.e(throwable, "listen to pubnub")
            )
    );

    // Each restart order runs start with clearAll set to true and hands its output to a new
    // StartSubscriber.
    this.subs.add(
        this.orderRestartSubject.listen()
            .subscribeOn(Schedulers.io())
            .subscribe(
                o -> SynchronizationService.this.start(true)
                    .subscribe(new StartSubscriber()),
                throwable -> Timber.e(throwable, "restart if ordered")
            )
    );

    // Logout pipeline: observeOn moves the work off the posting thread. The pubnub disconnect runs
    // first, and logoutAll runs after it emits a value or fails.
    this.subs.add(
        this.orderLogoutSubject.listen()
            .observeOn(Schedulers.io())
            .subscribe(
                new Action1<String>() {
                  @Override
                  public void call(final String occurrence) {
                    SynchronizationService.this.pubnub.disconnect(null)
                        .subscribeOn(Schedulers.io())
                        .subscribe(new SimpleSubscriber<Boolean>() {
                          @Override
                          public void onError(final Throwable e) {
                            super.onError(e);
                            SynchronizationService.this.logoutAll(occurrence);
                          }

                          @Override
                          public void onNext(final Boolean o) {
                            SynchronizationService.this.logoutAll(occurrence);
                          }
                        });
                  }
                },
                throwable -> Timber.e(throwable, "order logout")
            )
    );

    // Network pipeline: each change re-reads availability. When the network is lost, ready, the
    // claimed message and the gap bound are cleared so no new work starts, but the queue is kept.
    this.subs.add(
        this.networkStateSubject.listen()
            .flatMap(
                changed -> SynchronizationService.this.atomicNetworkStateReference
                    .isAvailable()
            )
            .subscribeOn(Schedulers.io())
            .subscribe(
                isAvailable -> {
                  if (isAvailable) {
                    // Only a stopped service is restarted, so repeated "available" notices do not
                    // restart a sync that is already running.
                    if (!SynchronizationService.this.ready.get()) {
                      Timber.tag(TAG).i("[NETWORK ] Network is available! Will restart.");
                      SynchronizationService.this.orderRestartSubject.post(null);
                    }
                  } else {
                    Timber.tag(TAG).e(
                        "[ERROR   ] Network is no longer available! Will restart when it gets "
                            + "back."
                    );
                    SynchronizationService.this.ready.set(false);
                    SynchronizationService.this.processedMessage.set(null);
                    SynchronizationService.this.missingUntil.set(null);
                  }
                },
                throwable -> Timber.e(throwable, "network state")
            )
    );

    // Initial start with clearAll set to false. Its messages are queued by StartSubscriber.onNext
    // and processed after onCompleted sets ready.
    this.subs.add(
        this.start(false).subscribe(new StartSubscriber())
    );

    // Outgoing pipeline: each messages event, while ready and online, reads the retained messages
    // from the database and sends them with postSync. Network errors reset state and are replaced
    // by an empty stream so the pipeline keeps listening.
    this.subs.add(this.messagesRxSubject.listen()
        .filter(
            occurrence -> SynchronizationService.this.ready.get() && SynchronizationService.this
                .atomicNetworkStateReference.get().available()
        )
        .flatMap(
            occurrence -> SynchronizationService.this.mDatabaseHelper.getRetainedMessagesRx()
                .subscribeOn(Schedulers.io())
        )
        .flatMap(
            messages -> SynchronizationService.this.rxApi.postSync(messages)
                .subscribeOn(Schedulers.io())
                .doOnError(SynchronizationService.this::handleNetworkError)
                .onErrorResumeNext(Observable.empty())
        )
        .subscribeOn(Schedulers.io())
        .subscribe(new SimpleSubscriber<Void>() {
          @Override
          public void onError(final Throwable e) {
            // Reached only for errors outside the postSync step, which already swallows its own.
            SynchronizationService.this.handleNetworkError(e);
          }
        }));

    // Registered last, so a logout broadcast cannot arrive before the logout pipeline is
    // subscribed.
    LocalBroadcastManager.getInstance(this).registerReceiver(this.receiver, this.intentFilter);
  }

  @Override public void onDestroy() {
    LocalBroadcastManager.getInstance(this).unregisterReceiver(this.receiver);

    // Ends all pipelines, including the poll interval, before the service is torn down.
    this.subs.unsubscribe();
    super.onDestroy();
  }

  /**
   * Queues a message and orders processing right away if it was added.
   */
  final void addWhenDistinct(MessageModel message) {
    this.addWhenDistinct(message, true);
  }

  /**
   * Skips a message when an equal one is already queued, since contains uses equals rather than
   * the comparator. A duplicate neither enters the queue nor triggers an order. Callers pass false
   * when they post the order themselves or when ready is still false.
   */
  private void addWhenDistinct(MessageModel message, final boolean notify) {
    if (!this.queue.contains(message)) {
      this.queue.add(message);
      Timber.tag(TAG).v("[------->] Added: %s", message);
      if (notify) {
        this.orderProcessSubject.post(null);
      }
    }
  }

  //region Handle errors

  final void handleNetworkError(Throwable throwable) {
    // Every network error first stops the loop and empties the queue, whatever its kind.
    this.prepareForRestart();

    // A 401 leads to logout with a cause instead of a restart.
    if (throwable instanceof UnauthorizedException) {
      Timber.tag(TAG).e("[ERROR   ] Stumbled upon 401:Unauthorized error. Logging out");
      this.orderLogoutSubject.post("Unauthorized error.");
    } else {
      Timber.tag(TAG).e("[ERROR   ] Stumbled upon %s error. Will restart.",
          throwable.getClass().getSimpleName()
      );
      Timber.tag(TAG).e(throwable, "[ERROR   ]");

      // No restart when the network is unavailable; the network pipeline orders one when
      // connectivity returns while ready is false.
      if (!(throwable instanceof NetworkNotAvailableException)) {
        this.orderRestartSubject.post(null);
      }
    }
  }

  final void handleProcessingError(Throwable throwable) {
    // DTNetworkError goes through the network path so the unauthorized and no-network cases keep
    // their handling; any other error always orders a restart.
    if (throwable instanceof DTNetworkError) {
      this.handleNetworkError(throwable);
    } else {
      this.prepareForRestart();

      Timber.tag(TAG).e("[ERROR   ] Stumbled upon %s error. Will restart.",
          throwable.getClass().getSimpleName()
      );
      Timber.tag(TAG).e(throwable, "[ERROR   ]");
      this.orderRestartSubject.post(null);
    }
  }
  //endregion

  //region Processing

  private void handleProcessingFinish() {
    // Stores the claimed message's number as the last applied sequence, which the next
    // isOld/isNext checks compare against. It must run while a message is claimed, or the get()
    // returns null and throws.
    this.sequence.set(this.processedMessage.get().getSequenceNumber());
    this.processedMessage.set(null);
  }

  /**
   * Stops the loop, clears the claimed message and gap bound, and wipes the database and stored
   * credentials. The queue is left as it is.
   */
  private void logoutAll(final String cause) {
    /* quit processing loop */
    this.ready.set(false);

    this.processedMessage.set(null);
    this.missingUntil.set(null);
    /* clear database */
    this.mDatabaseHelper.clear(false);

    /* clear preferences */
    this.needInitPreference.delete();
    this.sequence.delete();
    this.authToken.delete();
    this.loggedId.delete();
    this.channel.delete();

    /* post event */
    this.logoutRxSubject.post(cause);
  }

  /**
   * Resets loop state before a restart. Clearing the queue means no message received before the
   * restart is processed after it.
   */
  private void prepareForRestart() {
    /* quit processing loop */
    this.ready.set(false);

    this.processedMessage.set(null);
    this.missingUntil.set(null);
    /* mark that initialisation is needed on next start */
    this.needInitPreference.set(true);
    /* clear queue */
    this.queue.clear();
  }

  /**
   * Deferred so the checks run at subscription time on the io thread. A message older than the
   * stored sequence is finished and DISCARDED. The expected next message is dispatched by type.
   * Any other number opens a gap, re-queues the message and orders a gap fill.
   */
  private Observable<ProcessingResult> process() {
    return Observable.defer(
        () -> {
          Observable<ProcessingResult> result;

          if (this.processedMessage.get().isOld(this.sequence)) {
            this.handleProcessingFinish();
            result = Observable.just(ProcessingResult.newInstance(ProcessingResult.Kind.DISCARDED));
          } else if (this.processedMessage.get().isNext(this.sequence)) {
            // Only create, update and sync-result types have handlers; other types are finished
            // and reported as UNKNOWN.
            switch (this.processedMessage.get().getType()) {
              case CREATE_ENTITY:
                result = this.processCreateEntity();
                break;
              case UPDATE_ENTITY:
                result = this.processUpdateEntity();
                break;
              case SYNC_RESULTS:
                result = this.processSyncResults();
                break;
              default:
                this.handleProcessingFinish();
                result = Observable.just(
                    ProcessingResult.newInstance(ProcessingResult.Kind.UNKNOWN)
                );
                break;
            }
          } else {
            Timber.tag(TAG)
                .e("[->%6d] Received sequence number: %d. Expected: %d!", this.sequence.value(),
                    this.processedMessage.get().getSequenceNumber(), this.sequence.next()
                );

            // The bound is set before re-queueing, so the order posted by addWhenDistinct is
            // filtered out and the message waits until the gap is filled.
            this.missingUntil.set(this.processedMessage.get().getSequenceNumber());
            this.addWhenDistinct(this.processedMessage.get());

            this.processedMessage.set(null);
            this.orderMissingSubject.post(null);

            result = Observable.just(ProcessingResult.newInstance(ProcessingResult.Kind.UNEXPECTED));
          }

          return result;
        }
    );
  }

  //region Process messages

  private Observable<ProcessingResult> processCreateEntity() {
    // Messages marked as originating from this client are finished without touching the database.
    // Others read their data, create the entity and then finish. Any failure is routed to
    // handleProcessingError and reported as FAILED, so the outer loop still receives a result.
    return Observable.defer(() -> {
      Observable<ProcessingResult> result;
      if (this.processedMessage.get().originatesFromThisClient()) {
        this.handleProcessingFinish();
        result = Observable.just(
            ProcessingResult.newInstance(ProcessingResult.Kind.OF_THIS_ORIGIN)
        );
      } else {
        result = this.processedMessage.get()
            .getDataRx()
            .flatMap(this.mDatabaseHelper::createEntityRx)
            .map(done -> {
              SynchronizationService.this.handleProcessingFinish();
              return ProcessingResult.newInstance(ProcessingResult.Kind.FINISHED);
            })
            .onErrorResumeNext(throwable -> {
              // handleProcessingError has already cleared ready, the claimed message and the
              // queue, so the order posted after this FAILED result is filtered out until a
              // restart.
              SynchronizationService.this.handleProcessingError(throwable);
              return Observable.just(
                  ProcessingResult.newInstance(ProcessingResult.Kind.FAILED)
              );
            });
      }

      return result;
    });
  }

  /**
   * Every status removes its retained message from the database, whatever its outcome. Any status
   * that is not OK clears ready, and the thrown exception sends the whole message to
   * handleProcessingError without advancing the sequence. For example, statuses 200 and 409 remove
   * both messages and yield FAILED.
   */
  private Observable<ProcessingResult> processSyncResults() {
    return Observable.defer(() ->
        SynchronizationService.this.processedMessage.get().getDataRx()
            .map(data -> {
              boolean error = false;

              try {
                for (SyncStatus status : data.results()) {
                  SynchronizationService.this.mDatabaseHelper.removeMessage(status.messageId());

                  // HTTP_OK is 200, so any other code, including other 2xx codes, counts as a
                  // failure.
                  if (status.status() != HttpURLConnection.HTTP_OK) {
                    Timber.tag(TAG)
                        .e("[SYNC!!!!] Code %d for %s", status.status(), status.messageId());
                    Timber.tag(TAG).e("[SYNC!!!!] %s", status.error());
                    SynchronizationService.this.ready.set(false);
                    error = true;
                  }
                }

                if (error) {
                  throw new IllegalStateException("Error during sync result processing!");
                }

                SynchronizationService.this.handleProcessingFinish();
                return ProcessingResult.newInstance(ProcessingResult.Kind.FINISHED);
              } catch (Exception e) {
                SynchronizationService.this.handleProcessingError(e);
                return ProcessingResult.newInstance(ProcessingResult.Kind.FAILED);
              }
            })
    );
  }

  /**
   * Own-origin updates are finished and reported as OF_THIS_ORIGIN. Others zip the message data,
   * the loaded entity and the message type into one Triple for processUpdateEntityResult.
   */
  private Observable<ProcessingResult> processUpdateEntity() {
    return Observable.defer(() -> {
      Observable<ProcessingResult> result;
      if (this.processedMessage.get().originatesFromThisClient()) {
        Timber.w("process update entity from this client: %s | %s",
            this.processedMessage.get().getId(), this.processedMessage.get().getType()
        );
        /* ignore change originating from this client */
        this.handleProcessingFinish();
        result = Observable.just(ProcessingResult.newInstance(ProcessingResult.Kind.OF_THIS_ORIGIN));
      } else {
        // A failure while reading the data or loading the entity goes to the processing error
        // handler and yields a failed result.
        result = this.processedMessage.get().getDataRx()
            .flatMap(data ->
                Observable.zip(
                    /* data */ Observable.just(data),
                    /* model */ this.mDatabaseHelper.getEntityRx(
                        data.entityId(), data.type(), data.version(), true
                    ),
                    /* message type */ Observable.just(this.processedMessage.get().getType()),
                    (d1, d2, d3) -> Triple.create(d1, d2, d3)
                )
            )
            .map(this::processUpdateEntityResult)
            .onErrorResumeNext(throwable -> {
              SynchronizationService.this.handleProcessingError(throwable);
              return Observable.just(
                  ProcessingResult.newInstance(ProcessingResult.Kind.FAILED)
              );
            });
      }
      return result;
    });
  }

  private ProcessingResult processUpdateEntityResult(
      Triple<MessageData, SyncableModel, MessageType> zipped
  ) {
    ProcessingResult result;

    // A version that is not newer is skipped: data version 5 against local 5 gives UP_TO_DATE,
    // while 6 against 5 applies the patches. A null data version always applies. getVersion is
    // unboxed here, so the local version must be non-null when the data version is set.
    if (zipped.first().version() != null && zipped.first().version() <= zipped.second()
        .getVersion()) {
      Timber.w("process update entity: data version=%d, Model[%s] version=%d",
          zipped.first().version(), zipped.second().toString(), zipped.second().getVersion()
      );
      /* received version is not newer than the local one */
      this.handleProcessingFinish();
      result = ProcessingResult.newInstance(ProcessingResult.Kind.UP_TO_DATE);
    } else {
      try {
        zipped.second().applyPatches(zipped.first().patches(), false);

        if (zipped.second().isBeingDeleted()) {
          // The id is read before delete() so the delete event carries it whatever state the model
          // has after deletion.
          Id entityId = zipped.second().getId();

          zipped.second().delete();

          this.deletes.post(Pair.create(zipped.first().type(), entityId));
        } else {
          // With a null data version, the local version is kept as it was.
          if (zipped.first().version() != null) {
            zipped.second().setVersion(zipped.first().version());
          }

          zipped.second().save();

          // A missing message type falls back to an update event.
          final MessageType type =
              zipped.third() != null ? zipped.third() : MessageType.UPDATE_ENTITY;

          switch (type) {
            case CREATE_ENTITY:
              this.creates.post(zipped.second());
              break;
            case UPDATE_ENTITY:
            default:
              // The update event names the entity type, the id and the patch types derived from
              // the applied patches.
              this.updates.post(
                  Triple.create(
                      /* entity type */ zipped.first().type(),
                      /* entity id */ zipped.second().getId(),
                      /* patches */ zipped.second().patchTypes(zipped.first().patches())
                  )
              );
              break;
          }
        }

        this.handleProcessingFinish();
        result = ProcessingResult.newInstance(ProcessingResult.Kind.FINISHED);
      } catch (Exception e) {
        Timber.e(e, "process update entity");

        // Any exception from patching, deleting, saving or posting goes to the processing error
        // handler and yields FAILED instead of reaching the outer loop.
        this.handleProcessingError(e);
        result = ProcessingResult.newInstance(ProcessingResult.Kind.FAILED);
      }
    }
    return result;
  }
  //endregion
  //endregion

  //region Queries

  private Observable<MessageModel> start(boolean clearAll) {
    // Emits the messages that StartSubscriber queues; completion is what marks the service ready.
    return this.rxApi.start(this.pubnub, this.mDatabaseHelper, clearAll)
        .subscribeOn(Schedulers.io());
  }
  //endregion

  public static Intent getIntent(final Context context) {
    // Explicit intent targeting this service, for starting or binding to it.
    return new Intent(context, SynchronizationService.class);
  }

  //region Private Helpers

  private void resetDatabase() {
    // Resets the database named "database", then destroys and re-initialises FlowManager in that
    // order. Any exception is only logged.
    try {
      FlowManager.getDatabase("database").reset(this);
      FlowManager.destroy();
      FlowManager.init(this);
    } catch (Exception e) {
      Timber.e(e, "reset database");
    }
  }
  //endregion

  //region Subcontracts

  public abstract static class ProcessingResult implements Parcelable {
    public enum Kind {
      /**
       * DISCARDED is an old message, UNEXPECTED a gap, FINISHED applied, UNKNOWN an unhandled
       * type, OF_THIS_ORIGIN an own change, UP_TO_DATE a version that is not newer, and FAILED an
       * error.
       */
      DISCARDED, UNEXPECTED, FINISHED, UNKNOWN, OF_THIS_ORIGIN, UP_TO_DATE, FAILED
    }

    protected abstract Kind kind();

    protected static ProcessingResult newInstance(Kind kind) {
      return new AutoParcel_SynchronizationService_ProcessingResult(kind);
    }

    @Override
    public final String toString() {
      return this.kind().name();
    }
  }

  /**
   * Lets clients bound in the same process reach the service instance directly.
   */
  public class InboundServiceBinder extends Binder {
    public SynchronizationService getService() {
      return SynchronizationService.this;
    }
  }

  /**
   * Consumes one start call: messages are queued on the way, and completion readies the loop.
   */
  private class StartSubscriber extends Subscriber<MessageModel> {
    @Override public void onCompleted() {
      Timber.tag(TAG).w(
          "[OK      ] %s is ready to process patches.",
          SynchronizationService.this.getClass().getSimpleName()
      );
      // The ready flag is set before the process order is posted, otherwise the order would be
      // filtered out and the queued start messages would wait for the next event. The same holds
      // for the changes committed while starting: their send orders were filtered out, so one is
      // posted for them.
      SynchronizationService.this.ready.set(true);
      SynchronizationService.this.orderProcessSubject.post(null);
      SynchronizationService.this.messagesRxSubject.post(null);

      List<IPatchType> patchTypeList = new ArrayList<>();
      // A one-element list holding UserPatchType.UNKNOWN serves as the patch list for the
      // logged-user update event.
      patchTypeList.add(UserPatchType.UNKNOWN);
      /* post an update of the logged user */
      SynchronizationService.this.updates.post(
          Triple.create(
              /* entity type */ EntityType.USER,
              /* entity id */ SynchronizationService.this.loggedId.value(),
              /* patches */ patchTypeList
          )
      );
    }

    @Override public void onError(final Throwable e) {
      // An SQL failure resets the database first; the common handler then decides between logout,
      // a restart, or waiting for the network.
      if (e instanceof SQLException) {
        SynchronizationService.this.resetDatabase();
      }

      SynchronizationService.this.handleNetworkError(e);
    }

    @Override public void onNext(MessageModel messageModel) {
      // Queued without notifying, since the processing filter needs ready, which only onCompleted
      // sets.
      SynchronizationService.this.addWhenDistinct(messageModel, false);
    }
  }
  //endregion
}
