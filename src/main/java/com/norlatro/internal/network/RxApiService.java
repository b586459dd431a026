/*
 * Declares the REST endpoints the Retrofit client calls for sync, initial data, task records and
 * attachment uploads, with paths relative to the configured base URL. Almost every method returns
 * an Observable of Response<T>, so an HTTP error status arrives as a normal item carrying its code
 * rather than as a stream error. Status handling, such as RxBaseHelper.checkResponse, is therefore
 * left to the caller. Nothing is sent until a returned Observable is subscribed, and each
 * subscription issues its own request.
 */
package com.norlatro.internal.network;

import com.norlatro.model.Id;
import com.norlatro.model.WrappedUri;
import com.norlatro.model.database.ReminderModel;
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

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface RxApiService {

    /**
     * Response<Void> means any response body is discarded, so only the status and headers reach
     * the caller.
     */
    @POST("sync")
    @Headers("Content-Type: application/json")
    Observable<Response<Void>> postSync(@Body SyncBody body);

    @GET("init")
    Observable<Response<InitResponse>> getInit();

    /**
     * Retrofit leaves out a query parameter whose value is null. So getMessages(null, null)
     * requests plain "messages", and getMessages(10L, null) requests "messages?start=10".
     */
    @GET("messages")
    Observable<Response<GetMessagesResponse>> getMessages(
            @Query("start") Long start, @Query("end") Long end);

    /**
     * Unlike the Long bounds of getMessages, these bounds are strings and are sent exactly as
     * given.
     */
    @GET("tasks/completed")
    Observable<Response<CompletedResponse>> getCompleted(
            @Query("lt") String lessThan, @Query("gt") String greaterThan);

    @GET("tasks/search")
    Observable<Response<SearchResponse>> getSearch(
            @Query("query") String query, @Query("start") Integer start);

    @POST("client")
    @Headers("Content-Type: application/json")
    Observable<Response<RegisterClientResponse>> postClient(@Body EmptyBody body);

    @HTTP(method = "DELETE", path = "client", hasBody = true)
    @Headers("Content-Type: application/json")
    Observable<Response<Void>> deleteClient(@Body EmptyBody body);

    /**
     * Retrofit turns the Id into text with its string conversion, which is toString unless a
     * converter is registered, and URL-encodes it into the path segment.
     */
    @GET("tasks/{id}")
    Observable<Response<TaskResponse>> getTask(@Path("id") Id taskId);

    @GET("users/{id}")
    Observable<Response<UserResponse>> getUser(@Path("id") Id userId);

    @GET("dependencies/{id}")
    Observable<Response<DependencyResponse>> getDependency(@Path("id") Id dependencyId);

    @GET("groups/{id}")
    Observable<Response<GroupResponse>> getGroup(@Path("id") Id groupId);

    @GET("notifications/{id}")
    Observable<Response<NotificationResponse>> getNotification(@Path("id") Id notificationId);

    @GET("notifications")
    Observable<Response<NotificationsResponse>> getNotifications(
            @Query("dismissed") Boolean dismissed, @Query("lt") String lessThan);

    @GET("projects/{id}")
    Observable<Response<ProjectResponse>> getProject(@Path("id") Id projectId);

    @GET("reminders/{id}")
    Observable<Response<ReminderModel>> getReminder(@Path("id") Id reminderId);

    @GET("task-feed-items")
    Observable<Response<FeedResponse>> getTaskFeed(
            @Query("taskId") Id taskId, @Query("lt") Id lessThan);

    @POST("uploads")
    @Headers("Content-Type: application/json")
    Observable<Response<UploadsResponse>> postUploads(@Body UploadsBody body);

    @GET("tasks/{taskId}/attachments/{attachmentId}/url")
    Observable<Response<WrappedUri>> getDownloadUrl(
            @Path("taskId") Id taskId, @Path("attachmentId") Id attachmentId);

    /**
     * Returns a plain Call rather than an Observable, so the caller must run it with execute or
     * enqueue, outside any Rx chain.
     */
    @GET("tasks/{taskId}/attachments/{attachmentId}/thumbnail-url")
    Call<WrappedUri> getThumbnailData(
            @Path("taskId") Id taskId, @Path("attachmentId") Id attachmentId);

    @PUT
    Observable<Response<Void>> putFile(@Url String url,
                                       @Header("Content-Type") String mimeType,
                                       @Header("Content-Length") long size,
                                       @Body RequestBody body);
}
