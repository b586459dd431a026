/*
 * Immutable feed entry that serves both as the Jackson JSON shape of server feed items and as the
 * in-app row model, including local-only rows such as timestamps, permission notices, expand
 * footers and notification entries. Every factory goes through builder(), which seeds an empty
 * sub-feed, then sets each field. Text is held twice: as a styled SpannableStringBuilder for
 * display and as rawText, the source string. toModel and fromModel round-trip through FeedModel
 * for storage, and fromModel rebuilds the styling from rawText through the Builder's span step.
 * Equality uses only id and type, and natural order puts newer createdAt first.
 */
package com.norlatro.model.feed;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;

import com.norlatro.internal.xml.FeedXmlReader;
import com.norlatro.model.AvatarPalette;
import com.norlatro.model.Id;
import com.norlatro.model.Likes;
import com.norlatro.model.NotificationType;
import com.norlatro.model.TaskStatus;
import com.norlatro.model.TaskUpdateData;
import com.norlatro.model.WrappedId;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.NotificationModel;
import com.norlatro.model.user.details.SimpleUser;
import com.norlatro.model.user.details.SimpleUser$;
import com.norlatro.ui.adapter.feed.FeedSpanClickListener;
import com.norlatro.utility.ListUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import timber.log.Timber;

public abstract class Feed implements Parcelable, Comparable<Feed> {

    /**
     * Keys shared by the JSON mapping and by FeedHelper's column query on ID.
     */
    public static final String ID = "_id";
    public static final String TYPE = "type";
    public static final String CREATED_BY = "createdBy";
    public static final String CREATED_AT = "createdAt";
    public static final String DELETED_BY = "deletedBy";
    public static final String DELETED_AT = "deletedAt";
    public static final String DELETED = "deleted";
    public static final String USER = "user";
    public static final String TEXT = "text";
    public static final String RAW_TEXT = "rawText";
    public static final String DATA = "data";
    public static final String PROJECT_ID = "projectId";
    public static final String TASK_ID = "taskId";
    public static final String LIKES = "likes";
    public static final String VERSION = "version";

    /**
     * The sub-feed defaults to an empty immutable list, so factories that never call subFeed still
     * build with a non-null list; expandable overrides it.
     */
    public static Builder builder() {
        return new AutoParcel_Feed.Builder()
                .subFeed(ListUtils.immutable(new ArrayList<>()));
    }

    @JsonCreator
    public static Feed create(
            @JsonProperty(CREATED_AT) DateTime createdAt,
            @JsonProperty(CREATED_BY) Id createdBy,
            @JsonProperty(DATA) JsonNode data,
            @JsonProperty(DELETED) boolean deleted,
            @JsonProperty(DELETED_AT) DateTime deletedAt,
            @JsonProperty(DELETED_BY) Id deletedBy,
            @JsonProperty(ID) Id id,
            @JsonProperty(LIKES) Likes likes,
            @JsonProperty(PROJECT_ID) Id projectId,
            @JsonProperty(TASK_ID) Id taskId,
            @JsonProperty(TEXT) String text,
            @JsonProperty(TYPE) FeedType type,
            @JsonProperty(USER) SimpleUser user,
            @JsonProperty(VERSION) Integer version) {

        // Null text becomes "" in both forms and null likes becomes an empty Likes, so text(),
        // rawText() and likes() give no null for JSON input; the text here is not parsed into
        // spans, unlike in fromModel.
        return builder()
                .createdAt(createdAt)
                .createdBy(createdBy)
                .data(data)

                .deleted(deleted)
                .deletedAt(deletedAt)
                .notificationIndex(null)
                .deletedBy(deletedBy)

                .id(id)
                .likes(likes == null ? Likes.create(new ArrayList<>()) : likes)
                .projectId(projectId)
                .taskId(taskId)
                .text(new SpannableStringBuilder(text == null ? "" : text))
                .rawText(text == null ? "" : text)
                .type(type)
                .user(user)
                .version(version)
                .build();
    }

    @JsonProperty(CREATED_AT)
    public abstract DateTime createdAt();

    @JsonProperty(CREATED_BY)
    public abstract Id createdBy();

    @JsonProperty(DATA)
    public abstract JsonNode data();

    @JsonProperty(DELETED)
    public abstract boolean deleted();

    @JsonProperty(DELETED_AT)
    public abstract DateTime deletedAt();

    @JsonProperty(DELETED_BY)
    public abstract Id deletedBy();

    @JsonProperty(ID)
    public abstract Id id();

    @JsonProperty(LIKES)
    public abstract Likes likes();

    @JsonProperty(PROJECT_ID)
    public abstract Id projectId();

    @JsonProperty(TASK_ID)
    public abstract Id taskId();

    @JsonProperty(TEXT)
    public abstract SpannableStringBuilder text();

    @JsonProperty(TYPE)
    public abstract FeedType type();

    @JsonProperty(USER)
    public abstract SimpleUser user();

    @JsonProperty(VERSION)
    public abstract Integer version();

    /* ignored */

    @JsonIgnore
    public abstract boolean isProjectTransferCreate();

    @JsonIgnore
    public abstract boolean isProTeamInviteCreate();

    @JsonIgnore
    public abstract boolean isInboxTask();

    /**
     * Set by the notification and placeholder factories; create and fromModel leave it null.
     */
    @JsonIgnore
    public abstract Long notificationIndex();

    @JsonIgnore
    public abstract String rawText();

    @JsonIgnore
    public abstract List<Feed> subFeed();

    @JsonIgnore
    public abstract Builder toBuilder();

    /**
     * Only the plain characters of text() are stored, so span styling is dropped; fromModel
     * restores styling from rawText, which makes rawText the field that must stay accurate. The
     * sub-feed, notificationIndex and the three flags are not carried over.
     */
    @JsonIgnore
    public final FeedModel toModel() {
        FeedModel feedModel = new FeedModel();
        feedModel.id = id();
        feedModel.createdAt = createdAt();
        feedModel.createdBy = createdBy();
        feedModel.deletedAt = deletedAt();
        feedModel.deletedBy = deletedBy();
        feedModel.deleted = deleted();
        feedModel.likes = likes();
        feedModel.projectId = projectId();
        feedModel.taskId = taskId();
        feedModel.type = type();
        feedModel.user = user();
        feedModel.version = version();
        feedModel.data = data();
        feedModel.text = text().toString();
        feedModel.rawText = rawText();
        return feedModel;
    }

    public static Feed fromModel(
            FeedXmlReader xmlReader,
            FeedModel feedModel,
            DatabaseHelper databaseHelper,
            FeedSpanClickListener feedSpanClickListener) {
        // Unlike create, likes is taken as stored with no null fallback, and rawText comes from
        // span, which trims it.
        return builder()
                .createdAt(feedModel.createdAt)
                .createdBy(feedModel.createdBy)
                .data(feedModel.data)

                .deleted(feedModel.deleted)
                .deletedAt(feedModel.deletedAt)
                .notificationIndex(null)
                .deletedBy(feedModel.deletedBy)

                .id(feedModel.id)
                .likes(feedModel.likes)
                .projectId(feedModel.projectId)
                .taskId(feedModel.taskId)
                .span(xmlReader,
                        feedModel.rawText == null ? "" : feedModel.rawText,
                        databaseHelper,
                        feedSpanClickListener)
                .type(feedModel.type)
                .user(feedModel.user)
                .version(feedModel.version)
                .build();
    }

    /**
     * Returns null when data cannot be converted to a WrappedId; the exception is discarded.
     */
    @JsonIgnore
    public WrappedId dataAsCommentId(ObjectMapper objectMapper) {
        WrappedId wrappedId = null;
        try {
            wrappedId = objectMapper.treeToValue(data(), WrappedId.class);
        } catch (Exception e) {

        }
        return wrappedId;
    }

    @JsonIgnore
    public final boolean dismissed() {
        return deleted();
    }

    /**
     * Placeholder row of type LOCAL_ONLY_TIMESTAMP; only createdAt and the notification index come
     * from the caller, and Id.random() fills every id.
     */
    public static Feed timeOnly(DateTime aDateTime, Long indexInNotifications) {
        return builder()
                .createdAt(aDateTime)
                .createdBy(Id.random())
                .data(null)

                .deleted(false)
                .deletedAt(null)
                .notificationIndex(indexInNotifications)
                .deletedBy(null)

                .id(Id.random())
                .likes(Likes.create(new ArrayList<>()))
                .projectId(Id.random())
                .taskId(Id.random())
                .text(new SpannableStringBuilder(""))
                .rawText("")
                .type(FeedType.LOCAL_ONLY_TIMESTAMP)
                .user(SimpleUser$.createSimpleUser(AvatarPalette.PALETTE_1, null, Id.random(), ""))
                .version(1)
                .build();
    }

    /**
     * Same placeholder shape as timeOnly, but of type PERMISSION_DENIED, stamped with the current
     * time and given empty project and task ids.
     */
    public static Feed permissionDenied(Long indexInNotifications) {
        return builder()
                .createdAt(DateTime.now())
                .createdBy(Id.random())
                .data(null)

                .deleted(false)
                .deletedAt(null)
                .notificationIndex(indexInNotifications)
                .deletedBy(null)

                .id(Id.random())
                .likes(Likes.create(new ArrayList<>()))
                .projectId(Id.empty())
                .taskId(Id.empty())
                .text(new SpannableStringBuilder(""))
                .rawText("")
                .type(FeedType.PERMISSION_DENIED)
                .user(SimpleUser$.createSimpleUser(AvatarPalette.PALETTE_1, null, Id.random(), ""))
                .version(1)
                .build();
    }

    @SuppressLint("DefaultLocale")
    public static Feed expandable(FeedInfo feedInfo, boolean collapsed) {
        // Counts the items beyond the first two as hidden: 5 fetched items give 3, and 2 or fewer
        // give 0.
        final int displaySubSize = Math.max(feedInfo.fetchedItems().size() - 2, 0);

        final String theText;
        final List<Feed> subFeed;
        // Only a collapsed footer with hidden items gets text and a sub-feed. For example, 5 items
        // yield "3 more updates" and a sub-feed of all 5 fetched items, not just the 3 hidden
        // ones. An expanded footer, or one with nothing hidden, has empty text and an empty
        // sub-feed.
        if (collapsed) {
            if (displaySubSize <= 0) {
                theText = "";
                subFeed = ListUtils.immutable(new ArrayList<>());
            } else {
                theText = String.format("%d more updates", feedInfo.fetchedItems().size() - 2);
                subFeed = ListUtils.immutable(feedInfo.fetchedItems());
            }
        } else {
            theText = "";
            subFeed = ListUtils.immutable(new ArrayList<>());
        }

        return builder()
                .createdAt(DateTime.now())
                .createdBy(feedInfo.id())
                .data(null)

                .deleted(false)
                .deletedAt(null)
                .notificationIndex(feedInfo.index())
                .deletedBy(null)

                .id(Id.random())
                .likes(Likes.create(new ArrayList<>()))
                .projectId(Id.empty())
                .taskId(feedInfo.taskId())
                .text(new SpannableStringBuilder(theText))
                .rawText(theText)
                .subFeed(subFeed)
                .type(FeedType.LOCAL_ONLY_NOTIFICATION_EXPANDABLE_BOTTOM)
                .user(SimpleUser$.createSimpleUser(AvatarPalette.PALETTE_1, null, Id.random(), ""))
                .version(1)
                .build();
    }

    /**
     * Null data makes has throw; the exception is caught and logged and the answer is false, the
     * same as in isTaskNotification.
     */
    @JsonIgnore
    public final boolean isProjectNotification() {
        boolean result = false;
        try {
            result = data().has(PROJECT_ID);
        } catch (Exception e) {
            Timber.e(e,"err");
        }
        return result;
    }

    @JsonIgnore
    public final boolean isTaskNotification() {
        boolean result = false;
        try {
            result = data().has(TASK_ID);
        } catch (Exception e) {
            Timber.e(e,"err");
        }
        return result;
    }

    /**
     * Turns one stored notification into one or two rows: a main notification row, then, for TASK
     * and MENTION types only, a loader row sharing its id, index and task id. The returned list
     * cannot be modified.
     */
    public static List<Feed> fromNotification(
            FeedXmlReader xmlReader,
            NotificationModel notification,
            long index,
            DatabaseHelper databaseHelper,
            FeedSpanClickListener feedSpanClickListener) {
        final List<Feed> list = new ArrayList<>();
        final TaskUpdateData taskUpdateData = notification.dataForTaskUpdate();
        // Number of task feed items in the update payload, 0 when the payload or its list is
        // absent; the main row stores it in its version field.
        final int taskSubFeedCount = (taskUpdateData == null ? 0 :
                (taskUpdateData.taskFeedItems() == null ? 0 :
                        taskUpdateData.taskFeedItems().size()));

        list.add(builder()
                .createdAt(notification.getCreatedAt())
                .createdBy(notification.getCreatedBy())
                .data(notification.getData())

                .deleted(notification.isDismissed())
                .deletedAt(null)
                .notificationIndex(index)
                .deletedBy(null)

                .id(notification.getId())
                .likes(Likes.create(new ArrayList<>()))
                .projectId(Id.empty())
                .taskId(taskUpdateData == null ? Id.empty() : taskUpdateData.taskId())
                .span(xmlReader,
                        notification.getText(),
                        databaseHelper,
                        feedSpanClickListener)
                .type(notification.getType() == NotificationType.TASK ||
                        notification.getType() == NotificationType.MENTION ?
                        FeedType.LOCAL_ONLY_NOTIFICATION_EXPANDABLE :
                        FeedType.LOCAL_ONLY_NOTIFICATION)
                .user(SimpleUser$.createSimpleUser(AvatarPalette.PALETTE_1, null, Id.random(), ""))
                .version(taskSubFeedCount)

                .isProjectTransferCreate(
                        notification.getType() == NotificationType.PROJECT_TRANSFER_CREATED)
                .isInboxTask(notification.getType() == NotificationType.INBOX_TASK)
                .isProTeamInviteCreate(
                        notification.getType() == NotificationType.PRO_TEAM_INVITE_CREATED)
                .build()
        );

        if (notification.getType() == NotificationType.TASK ||
                notification.getType() == NotificationType.MENTION) {
            // The loader row differs from the main row only in type, so Feed.equals treats the two
            // as distinct despite the shared id.
            list.add(builder()
                    .createdAt(notification.getCreatedAt())
                    .createdBy(notification.getCreatedBy())
                    .data(null)

                    .deleted(notification.isDismissed())
                    .deletedAt(null)
                    .notificationIndex(index)
                    .deletedBy(null)

                    .id(notification.getId())
                    .likes(Likes.create(new ArrayList<>()))
                    .projectId(Id.empty())
                    .taskId(taskUpdateData == null ? Id.empty() : taskUpdateData.taskId())
                    .span(xmlReader,
                            "",
                            null,
                            feedSpanClickListener)
                    .type(FeedType.LOCAL_ONLY_NOTIFICATION_LOADER)
                    .user(SimpleUser$.createSimpleUser(AvatarPalette.PALETTE_1, null, Id.random(), ""))
                    .version(1)
                    .build()
            );
        }

        return Collections.unmodifiableList(list);
    }

    /**
     * JsonNode.get returns null for a missing key, so a missing projectId, like null data, ends in
     * the catch and yields Id.empty().
     */
    @JsonIgnore
    public final Id getExtraProjectId() {
        Id id;
        try {
            id = Id.create(data().get(PROJECT_ID).asText());
        } catch (Exception e) {
            Timber.e(e, "get extra project id");
            id = Id.empty();
        }
        return id;
    }

    /**
     * Null when data is null or has no "value" key; otherwise the value's text is parsed as an Id.
     */
    @JsonIgnore
    public final Id getExtraAsId() {
        return data() == null || !data().has("value") ? null : Id.create(data().get("value").asText());
    }

    /**
     * Null when data lacks "value" or the value cannot be converted to a SimpleUser; in the second
     * case the raw data is logged.
     */
    @JsonIgnore
    public final SimpleUser getExtraSimpleUser(ObjectMapper objectMapper) {
        SimpleUser simpleUser = null;
        if (data() != null && data().has("value")) {
            try {
                simpleUser = objectMapper.convertValue(data().get("value"), SimpleUser.class);
            } catch (Exception e) {
                Timber.e("LEGACY DATA %s", data());
            }
        }

        return simpleUser;
    }

    /**
     * Falls back to defaultValue only when data or its "value" key is missing; any value that is
     * present goes to TaskStatus.forValue as it is.
     */
    @JsonIgnore
    public final TaskStatus getExtraAsTaskStatus(TaskStatus defaultValue) {
        return data() == null || !data().has("value") ? defaultValue : TaskStatus.forValue(data().get("value").asText());
    }

    public static abstract class Builder {
        /**
         * Markers that resetText wraps around a message before it goes to FeedXmlReader.
         */
        public static final String TAG_START = "<t>";
        public static final String TAG_STOP = "</t>";

        public abstract Builder createdAt(DateTime createdAt);
        public abstract Builder createdBy(Id createdBy);
        public abstract Builder data(JsonNode data);

        public abstract Builder deleted(boolean deleted);
        public abstract Builder deletedAt(DateTime deletedAt);
        public abstract Builder notificationIndex(Long notificationIndex);
        public abstract Builder deletedBy(Id deletedBy);

        public abstract Builder id(Id id);
        public abstract Builder likes(Likes likes);
        public abstract Builder projectId(Id projectId);
        public abstract Builder taskId(Id taskId);
        public abstract Builder text(SpannableStringBuilder text);
        public abstract Builder rawText(String rawText);
        public abstract Builder subFeed(List<Feed> subFeed);
        public abstract Builder type(FeedType type);
        public abstract Builder user(SimpleUser user);
        public abstract Builder version(Integer version);

        public abstract Builder isProjectTransferCreate(boolean isProjectTransferCreate);
        public abstract Builder isProTeamInviteCreate(boolean isProTeamInviteCreate);
        public abstract Builder isInboxTask(boolean isInboxTask);

        /**
         * Sets both text forms from one message: the reader parses the tag-wrapped form into
         * styled text, while rawText keeps the trimmed message without added tags. For example, "
         * hi " gives rawText "hi" and the reader receives "<t>hi</t>"; null gives rawText "" and
         * "<t></t>".
         */
        public final Builder span(FeedXmlReader xmlReader, String msg, DatabaseHelper databaseHelper, FeedSpanClickListener feedSpanClickListener) {
            final String cleared = resetText(msg);
            final SpannableStringBuilder spanned = xmlReader.spannedString(cleared, databaseHelper, feedSpanClickListener);

            return this.rawText(msg != null ? msg.trim() : "")
                    .text(spanned);
        }

        // Wraps the trimmed text in the <t> tag unless it already starts with it.
        private static String resetText(String textToReset) {
            String cleared = (textToReset == null ? "" : textToReset).trim();
            if (!cleared.startsWith(TAG_START)) {
                cleared = TAG_START + cleared + TAG_STOP;
            }
            return cleared;
        }

        public abstract Feed build();
    }

    @Override
    public final boolean equals(Object obj) {
        // Only id and type count, so a notification row and its loader row with the same id are
        // different entries, while two copies of one item with edited text are equal.
        return obj instanceof Feed ? this.id().equals(((Feed) obj).id()) && this.type() == ((Feed) obj).type() : false;
    }

    @Override
    public final int hashCode() {
        // Adds the two hashes, which keeps it consistent with equals because both use only id and
        // type.
        return this.id().hashCode() + this.type().hashCode();
    }

    @JsonIgnore
    @Override
    public String toString() {
        return "Feed{" +
                "id=" + id() +
                ", type=" + type() +
                ", createdAt=" + createdAt() +
                '}';
    }

    @Override
    public int compareTo(Feed another) {
        // The arguments are swapped so that sorting puts a later createdAt before an earlier one,
        // newest first.
        return another.createdAt().compareTo(this.createdAt());
    }
}
