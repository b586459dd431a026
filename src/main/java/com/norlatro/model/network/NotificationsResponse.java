/*
 * Holds a page of notifications and task feed items plus a more flag, and saves them. The three
 * public key constants are shared by the accessors and create(), so serialization and
 * deserialization use the same JSON names. create() passes both lists through
 * ListUtils.immutable().
 */
package com.norlatro.model.network;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norlatro.model.database.NotificationModel;
import com.norlatro.model.feed.Feed;
import com.norlatro.utility.ListUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class NotificationsResponse implements Parcelable {

    public static final String MORE = "more";
    public static final String NOTIFICATIONS = "notifications";
    public static final String TASK_FEED_ITEMS = "taskFeedItems";

    @JsonProperty(MORE)
    public abstract boolean more();

    @NonNull
    @JsonProperty(NOTIFICATIONS)
    public abstract List<NotificationModel> notifications();

    @NonNull
    @JsonProperty(TASK_FEED_ITEMS)
    public abstract List<Feed> taskFeedItems();

    /**
     * Notifications are saved before feed items. Each feed item is converted with toModel() and
     * that model is what gets saved; the more flag is not used here.
     */
    public void saveAll() {

        for (NotificationModel notification : notifications())
            notification.save();

        for (Feed feed : taskFeedItems())
            feed.toModel().save();

    }

    @JsonCreator
    public static NotificationsResponse create(
            @JsonProperty(MORE) boolean more,
            @Nullable @JsonProperty(NOTIFICATIONS) List<NotificationModel> notifications,
            @Nullable @JsonProperty(TASK_FEED_ITEMS) List<Feed> taskFeedItems) {

        return new AutoParcel_NotificationsResponse(
                more,
                ListUtils.immutable(notifications),
                ListUtils.immutable(taskFeedItems)
        );

    }

}
