/*
 * Wraps the calls of RxApiService in RxJava Observables and saves many of the returned payloads
 * locally before emitting them. Most calls follow one chain: doOnError and checkResponse from the
 * base class, interrupt on the second half of the pair, then the Response body. start chains
 * several of these calls. It checks the network, then either runs a full init or re-registers the
 * client, reconnects Pubnub, resends retained messages with postSync and reads messages from the
 * stored sequence. Preferences carry state between calls: needInit picks the path, postClient
 * supplies the channel id, and the sequence number feeds getMessagesSafe. postSync serializes
 * syncs with one lock shared by the whole helper.
 */
package com.norlatro.internal.network;

import android.support.annotation.Nullable;

import com.norlatro.internal.exception.NetworkNotAvailableException;
import com.norlatro.internal.exception.NotFoundException;
import com.norlatro.internal.exception.UnauthorizedException;
import com.norlatro.internal.exception.UnknownEntityTypeException;
import com.norlatro.internal.exception.UnknownNetworkException;
import com.norlatro.internal.preference.ChannelIdPreference;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.preference.NeedInitPreference;
import com.norlatro.internal.preference.SequencePreference;
import com.norlatro.internal.preference.UnreadUpdatesPreference;
import com.norlatro.internal.pubnub.PubnubManager;
import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.WrappedUri;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.DependencyModel;
import com.norlatro.model.database.MessageModel;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.database.SyncableModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.feed.FeedResponse;
import com.norlatro.model.network.CompletedResponse;
import com.norlatro.model.network.DependencyResponse;
import com.norlatro.model.network.EmptyBody;
import com.norlatro.model.network.GetMessagesResponse;
import com.norlatro.model.network.GroupResponse;
import com.norlatro.model.network.InitResponse;
import com.norlatro.model.network.NotificationResponse;
import com.norlatro.model.network.NotificationsResponse;
import com.norlatro.model.network.ProjectResponse;
import com.norlatro.model.network.RegisterClientResponse;
import com.norlatro.model.network.SearchResponse;
import com.norlatro.model.network.SyncBody;
import com.norlatro.model.network.TaskResponse;
import com.norlatro.model.network.UploadsBody;
import com.norlatro.model.network.UploadsResponse;
import com.norlatro.model.network.UserResponse;
import com.norlatro.model.task.Attachment;
import com.norlatro.system.AtomicNetworkStateReference;

import java.net.HttpURLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.RequestBody;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import retrofit2.Response;
import retrofit2.http.Query;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class RxApiHelper extends RxBaseHelper {
    private final RxApiService rxApiService;
    private final LoggedIdPreference loggedIdPreference;
    private final UnreadUpdatesPreference unreadUpdatesPreference;
    private final NeedInitPreference needInitPreference;
    private final ChannelIdPreference channelIdPreference;
    private final SequencePreference sequencePreference;
    private final AtomicNetworkStateReference atomicNetworkStateReference;

    /**
     * Shared by every postSync call on this helper. Each call takes it on its own executor thread,
     * so a second sync blocks on that thread until the first one releases.
     */
    private ReentrantLock lock = new ReentrantLock();

    public RxApiHelper(RxApiService rxApiService, LoggedIdPreference loggedIdPreference, UnreadUpdatesPreference unreadUpdatesPreference,
                       NeedInitPreference needInitPreference, ChannelIdPreference channelIdPreference, SequencePreference sequencePreference,
                       AtomicNetworkStateReference atomicNetworkStateReference) {
        this.rxApiService = rxApiService;
        this.loggedIdPreference = loggedIdPreference;
        this.unreadUpdatesPreference = unreadUpdatesPreference;
        this.needInitPreference = needInitPreference;
        this.channelIdPreference = channelIdPreference;
        this.sequencePreference = sequencePreference;
        this.atomicNetworkStateReference = atomicNetworkStateReference;
    }

    /**
     * Shared pattern for most calls: doOnError resumes before checkResponse, so it sees only failures
     * of the call itself, not exceptions raised by checkResponse or interrupt. After interrupt,
     * only the Response (pair.first) goes on.
     */
    public Observable<Void> deleteClient() {
        // Sends an empty body. The emitted item is the Void body, so subscribers use it only as a
        // sign that the call succeeded.
        return rxApiService.deleteClient(EmptyBody.create())
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .map(response -> response.body());
    }

    public Observable<CompletedResponse> getCompleted(@Nullable DateTime startDate, @Nullable DateTime endDate) {
        // Each bound goes out as Joda's ISO 8601 text, and a null bound goes out as a null value
        // rather than a string. saveAll runs before the body is emitted, so a subscriber sees data
        // that is already stored.
        return rxApiService.getCompleted(startDate == null ? null : startDate.toString(), endDate == null ? null : endDate.toString())
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .doOnNext(response -> response.body().saveAll())
                .map(response -> response.body());
    }

    /**
     * Unwraps the single dependency but saves nothing. getEntity's DEPENDENCY branch does the
     * save.
     */
    public Observable<DependencyModel> getDependency(final Id dependencyId) {
        return rxApiService.getDependency(dependencyId)
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .map(response -> response.body().dependency());
    }

    public Observable<WrappedUri> getDownloadUrl(final Id taskId, final Id attachmentId) {
        return rxApiService.getDownloadUrl(taskId, attachmentId)
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .map(response -> response.body());
    }

    /**
     * Fetches one entity by type, saves it and emits just that entity. result is a raw Observable
     * so that branches with different element types can be assigned to it; the return converts it
     * unchecked. A null dataType throws NullPointerException from the switch before any Observable
     * exists.
     */
    public Observable<SyncableModel> getEntity(final Id id, EntityType dataType) {
        Observable result;
        switch (dataType) {
            case GROUP:
                // A group response can hold more than one entity, so get(id) picks the one that
                // was asked for after all of them are saved.
                result = getGroup(id)
                        .doOnNext(response -> response.saveAll())
                        .map(response -> response.get(id));
                break;
            case PROJECT:
                // The project save needs loggedIdPreference, unlike the other saveAll calls here.
                result = getProject(id)
                        .doOnNext(response -> response.saveAll(loggedIdPreference))
                        .map(response -> response.project());
                break;
            case TASK:
                result = getTask(id)
                        .doOnNext(response -> response.saveAll())
                        .map(response -> response.task());
                break;
            case USER:
                result = getUser(id)
                        .doOnNext(response -> response.saveAll())
                        .map(response -> response.user());
                break;
            case NOTIFICATION:
                result = getNotification(id)
                        .doOnNext(response -> response.saveAll())
                        .map(response -> response.notification());
                break;
            case DEPENDENCY:
                // These calls emit the model itself rather than a wrapper, so the model is saved
                // directly and cast to the common type.
                result = getDependency(id)
                        .doOnNext(dependency -> dependency.save())
                        .cast(SyncableModel.class);
                break;
            case REMINDER:
                result = getReminder(id)
                        .doOnNext(reminder -> reminder.save())
                        .cast(SyncableModel.class);
                break;
            default:
                // Emitted as an error rather than thrown, so an unknown type reaches the
                // subscriber through onError.
                result = Observable.error(new UnknownEntityTypeException(dataType.toString()));
                break;
        }
        return result;
    }

    public Observable<GroupResponse> getGroup(final Id recipientId) {
        return rxApiService.getGroup(recipientId)
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .map(response -> response.body());
    }

    /**
     * Unlike the other calls this does not resume with doOnError. Its steps run in order: save, then clear
     * needInit, then fill in the time zone. If saving throws, needInit stays true and the next
     * start() will run init again.
     */
    public Observable<InitResponse> getInit() {
        // A failed request reaches the subscriber as the raw throwable, because nothing resumes
        // it. The time zone upload runs after needInit is cleared, so a failure there leaves
        // needInit false and does not force another init.
        return rxApiService.getInit()
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .doOnNext(response -> response.body().saveAll(loggedIdPreference, unreadUpdatesPreference))
                .doOnNext(response -> needInitPreference.set(false))
                .doOnNext(response -> uploadDefaultTimeZone(response))
                .map(response -> response.body());
    }

    public Observable<GetMessagesResponse> getMessages(@Nullable Long start, @Nullable Long end) {
        // Unlike getMessagesSafe, this passes both bounds through as given, null included, saves
        // nothing and emits the whole body.
        return rxApiService.getMessages(start, end)
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .map(response -> response.body());
    }

    public Observable<NotificationResponse> getNotification(Id notificationId) {
        return rxApiService.getNotification(notificationId)
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .map(response -> response.body());
    }

    public Observable<NotificationsResponse> getNotifications(@Nullable @Query("dismissed") Boolean dismissed, @Nullable @Query("lt") String createdAt) {
        return rxApiService.getNotifications(dismissed, createdAt)
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .doOnNext(response -> response.body().saveAll())
                .map(response -> response.body());
    }

    public Observable<ProjectResponse> getProject(Id projectId) {
        return rxApiService.getProject(projectId)
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .doOnNext(response -> response.body().saveAll(loggedIdPreference))
                .map(response -> response.body());
    }

    public Observable<ReminderModel> getReminder(Id reminderId) {
        return rxApiService.getReminder(reminderId)
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .map(response -> response.body());
    }

    public Observable<SearchResponse> getSearch(String query, int offset) {
        return rxApiService.getSearch(query, offset)
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .map(response -> response.body());
    }

    public Observable<TaskResponse> getTask(Id taskId) {
        return rxApiService.getTask(taskId)
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .map(response -> response.body());
    }

    /**
     * A null lastFeedId is passed through to the service as is.
     */
    public Observable<FeedResponse> getTaskFeed(Id taskId, @Nullable Id lastFeedId) {
        return rxApiService.getTaskFeed(taskId, lastFeedId)
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .map(response -> response.body());
    }

    public Observable<UserResponse> getUser(final Id userId) {
        return rxApiService.getUser(userId)
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .map(response -> response.body());
    }

    /**
     * Registers the client. Its callers read channelId, and in getInitSafe also sequenceNumber,
     * from the response.
     */
    public Observable<RegisterClientResponse> postClient() {
        return rxApiService.postClient(EmptyBody.create())
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .map(response -> response.body());
    }

    public Observable<Void> postSync(final List<MessageModel> messages) {
        // Each call gets its own single-thread executor. ReentrantLock must be unlocked by the
        // thread that locked it, or unlock throws IllegalMonitorStateException, so lock and unlock
        // both run on this one thread.
        ExecutorService exe = Executors.newSingleThreadExecutor();
        // subscribeOn and observeOn both use this scheduler. That keeps doOnSubscribe, doOnError
        // and doOnNext on the executor's only thread.
        Scheduler scheduler = Schedulers.from(exe);

        // The lock is taken and released on the same single-thread executor
        return Observable.defer(() -> rxApiService.postSync(SyncBody.create(messages, messages.size())))
                .doOnSubscribe(() -> lock.lock())
                .doOnUnsubscribe(() -> {
                    // A subscriber that leaves before a response or an error arrives would keep
                    // the lock. It is released on the executor thread that holds it.
                    if (!exe.isShutdown()) {
                        // The isShutdown check avoids execute, which throws
                        // RejectedExecutionException on an executor that is already shut down.
                        exe.execute(() -> {
                            // If the response or error path has already unlocked, a second unlock
                            // would throw. This guard skips it in that case.
                            if (lock.isHeldByCurrentThread()) {
                                lock.unlock();
                            }
                            // shutdown, not shutdownNow, so this queued task finishes before the
                            // thread ends.
                            exe.shutdown();
                        });
                    }
                })
                .subscribeOn(scheduler)
                .observeOn(scheduler)
                .doOnError(throwable -> {
                    // Runs on the executor thread, so it releases the lock taken in doOnSubscribe
                    // before doOnError decides how to resume.
                    lock.unlock();
                })
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .doOnNext(response -> lock.unlock())
                .map(response -> {
                    // Only a valid response marks every message as sent and saves it. After any
                    // other status the messages stay unsent in the database.
                    if (isValid(response)) {
                        for (MessageModel message : messages) {
                            message.setSent(true);
                            message.save();
                        }
                        return response.body();
                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // Status is checked in order: 401 gives UnauthorizedException, 404 gives
                        // NotFoundException, and anything else, for example 500, gives
                        // UnknownNetworkException(500).
                        throw new UnauthorizedException();
                    } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        throw new NotFoundException();
                    } else {
                        throw new UnknownNetworkException(response.code());
                    }
                }).observeOn(Schedulers.io())
                .doAfterTerminate(() -> exe.shutdownNow());
    }

    public Observable<UploadsResponse> postUploads(final UploadsBody requestBody) {
        return rxApiService.postUploads(requestBody)
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .map(response -> response.body());
    }

    /**
     * fileUrl is the pre-authorized upload URL. uploadAttachment passes the authorizedUrl from
     * postUploads here.
     */
    public Observable<Void> putFile(String fileUrl, String contentType, long length, final RequestBody requestBody) {
        return rxApiService.putFile(fileUrl, contentType, length, requestBody)
                .onErrorResumeNext(throwable -> doOnError(throwable))
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .map(response -> response.body());
    }

    public Observable<MessageModel> start(PubnubManager pubnubManager, DatabaseHelper databaseHelper, boolean clearAll) {
        // An unavailable network ends the stream with NetworkNotAvailableException, thrown inside
        // flatMap, before any request is made.
        return atomicNetworkStateReference.isAvailable()
                .flatMap(available -> {
                    if (available) {
                        return needInitPreference.observable();
                    } else {
                        throw new NetworkNotAvailableException();
                    }
                })
                .flatMap(needInit -> {
                    // The init path emits no messages. getInitSafe ends in an empty Observable, so
                    // the subscriber only sees completion or an error.
                    if (needInit) {
                        return getInitSafe(pubnubManager, databaseHelper, clearAll);
                    } else {
                        // Same steps as getInitSafe, but sequencePreference is not reset here.
                        // getMessagesSafe therefore continues from the stored sequence.
                        return pubnubManager.isConnected()
                                .flatMap(isConnected -> {
                                    if (isConnected) {
                                        // Any open Pubnub connection is closed first, so the
                                        // connect below runs only after postClient has stored the
                                        // new channel id.
                                        return pubnubManager.disconnect(null);
                                    } else {
                                        return Observable.just(true);
                                    }
                                })
                                .flatMap(b -> postClient())
                                .doOnNext(response -> channelIdPreference.set(response.channelId()))
                                .flatMap(response -> pubnubManager.connect())
                                .flatMap(a -> databaseHelper.getRetainedMessagesRx())
                                .flatMap(messages -> {
                                    // Both branches emit a single true, so the chain reaches
                                    // getMessagesSafe whether or not there was anything to resend.
                                    if (messages.isEmpty()) {
                                        return Observable.just(true);
                                    } else {
                                        // postSync emits its Void body. It is mapped to true so
                                        // that both branches have the same element type.
                                        return postSync(messages)
                                                .subscribeOn(Schedulers.io())
                                                .map(response -> true);
                                    }
                                })
                                .flatMap(a -> getMessagesSafe(pubnubManager, databaseHelper));
                    }
                });
    }

    /**
     * The loggedIdPreference parameter shadows the field, so the one passed in is used. The
     * Attachment stores the plain url, while the file goes to authorizedUrl.
     */
    public Observable<Attachment> uploadAttachment(LoggedIdPreference loggedIdPreference, String contentName, String contentType,
                                                   long contentLength, RequestBody fileBody) {
        final UploadsBody uploadsBody = UploadsBody.create(contentType, contentName, contentLength, false);
        return postUploads(uploadsBody)
                .flatMap(uploadsResponse -> {
                    // The attachment is built here but emitted only after putFile emits, so a
                    // failed upload never yields an attachment.
                    final Attachment attachment = Attachment.newInstance(loggedIdPreference, contentName, uploadsResponse.url(), contentLength);
                    return putFile(uploadsResponse.authorizedUrl(), contentType, contentLength, fileBody)
                            .flatMap(a -> Observable.just(attachment));
                });
    }

    /**
     * Calls rxApiService.getInit directly, not getInit. Failures are not resumed through doOnError
     * and uploadDefaultTimeZone never runs on this path. Unlike start's other path, it also stores
     * the sequence number from postClient.
     */
    protected Observable<MessageModel> getInitSafe(PubnubManager pubnubManager, DatabaseHelper databaseHelper, boolean clearAll) {
        return pubnubManager.isConnected()
                .flatMap(isConnected -> {
                    if (isConnected) {
                        return pubnubManager.disconnect(null);
                    } else {
                        return Observable.just(true);
                    }
                })
                .flatMap(b -> postClient())
                .doOnNext(response -> channelIdPreference.set(response.channelId()))
                .doOnNext(response -> sequencePreference.set(response.sequenceNumber()))
                .flatMap(response -> pubnubManager.connect())
                .flatMap(a -> databaseHelper.getRetainedMessagesRx().subscribeOn(Schedulers.io()))
                .flatMap(messages -> {
                    // An empty list skips postSync and emits true so the init request still runs.
                    if (messages.isEmpty()) {
                        return Observable.just(true);
                    } else {
                        // Retained messages are sent before init is fetched. When they are all
                        // sent they are saved as sent, so later reads do not resend them.
                        return postSync(messages)
                                .subscribeOn(Schedulers.io())
                                .map(a -> true);
                    }
                })
                .flatMap(a -> rxApiService.getInit())
                .map(response -> checkResponse(response))
                .doOnNext(pair -> interrupt(pair.second))
                .map(pair -> pair.first)
                .doOnNext(response -> response.body().saveAll(loggedIdPreference, unreadUpdatesPreference))
                .doOnNext(response -> needInitPreference.set(false))
                .flatMap(b -> Observable.empty());
    }

    /**
     * Does not resume with doOnError and has no checkResponse. Status codes are handled inline, so a 404 can fall back
     * to init instead of failing.
     */
    protected Observable<MessageModel> getMessagesSafe(final PubnubManager pubnubManager, final DatabaseHelper databaseHelper) {
        // Asks for messages from the next sequence number with no upper bound.
        return rxApiService.getMessages(sequencePreference.next(), null)
                .flatMap(response -> {
                    final Observable<MessageModel> result;
                    if (isValid(response)) {
                        // Each message in the body is emitted as its own item.
                        result = Observable.from(response.body().messages());
                    } else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // 401 is thrown rather than retried. Unlike 404 there is no init fallback
                        // for it.
                        throw new UnauthorizedException();
                    } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        // Unknown sequence on the server: fall back to a full init
                        result = getInitSafe(pubnubManager, databaseHelper, false);
                    } else {
                        // Any other invalid status ends the stream, for example 500 gives
                        // UnknownNetworkException(500).
                        throw new UnknownNetworkException(response.code());
                    }
                    return result;
                });
    }

    /**
     * Changes the user only when the init response has a user with no time zone. It then sets the
     * device default zone id, such as "Europe/Paris", and commits.
     */
    private void uploadDefaultTimeZone(Response<InitResponse> response) {
        final UserModel user = response.body().user();
        if (user != null && user.getTimeZone() == null) {
            user.resetTimezone(DateTimeZone.getDefault().getID());
            user.commit();
        }
    }
}
