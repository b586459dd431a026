/*
 * Abstract task comment with JSON and Parcel support; the concrete class is AutoParcel_Comment,
 * reached through builder. Jackson deserializes through create, which normalizes input before the
 * builder validates it, while the annotated accessors fix the serialized names, with the id under
 * "_id". toBuilder is excluded from JSON so Jackson does not treat it as a property.
 */
package com.norlatro.model.task;

import android.os.Parcelable;

import com.norlatro.model.Id;
import com.norlatro.model.WrappedId;
import com.norlatro.utility.ListUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import org.joda.time.DateTime;

public abstract class Comment implements Parcelable {

    public static final String ATTACHMENTS = "attachments";
    public static final String NOTIFIED_USERS = "notifiedUsers";
    public static final String TEXT = "text";
    public static final String ID = "_id";
    public static final String ADDED_AT = "addedAt";
    public static final String ADDED_BY = "addedBy";

    public static Builder builder() {
        return new AutoParcel_Comment.Builder();
    }

    /**
     * Jackson factory; both id lists pass through ListUtils.immutable and a null or absent text
     * becomes an empty string, so a comment without text still builds. The remaining fields go to
     * the builder as given.
     */
    @JsonCreator
    public static Comment create(
            @JsonProperty(Comment.ADDED_AT) DateTime addedAt,
            @JsonProperty(Comment.ADDED_BY) Id addedBy,
            @JsonProperty(Comment.ATTACHMENTS) List<WrappedId> attachments,
            @JsonProperty(Comment.ID) Id id,
            @JsonProperty(Comment.NOTIFIED_USERS) List<WrappedId> notifiedUsers,
            @JsonProperty(Comment.TEXT) String text) {

        return builder().addedAt(addedAt)
                .addedBy(addedBy)
                .attachments(ListUtils.immutable(attachments))
                .id(id)
                .notifiedUsers(ListUtils.immutable(notifiedUsers))
                .text(text == null ? "" : text)
                .build();
    }

    @JsonIgnore
    public abstract Builder toBuilder();

    @JsonProperty(Comment.ADDED_AT)
    public abstract DateTime addedAt();

    @JsonProperty(Comment.ADDED_BY)
    public abstract Id addedBy();

    @JsonProperty(Comment.ATTACHMENTS)
    public abstract List<WrappedId> attachments();

    @JsonProperty(Comment.ID)
    public abstract Id id();

    @JsonProperty(Comment.NOTIFIED_USERS)
    public abstract List<WrappedId> notifiedUsers();

    @JsonProperty(Comment.TEXT)
    public abstract String text();

    public abstract static class Builder {

        public abstract Builder addedAt(DateTime addedAt);

        public abstract Builder addedBy(Id addedBy);

        public abstract Builder attachments(List<WrappedId> attachments);

        public abstract Builder id(Id id);

        public abstract Builder notifiedUsers(List<WrappedId> notifiedUsers);

        public abstract Builder text(String text);

        public abstract Comment build();

    }

}
