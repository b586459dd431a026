/*
 * An immutable record of a file attached to a task, mapped to JSON under the constant names below
 * and parcelable through a generated builder. create is the JSON entry point and fills in a
 * default type; newInstance builds a fresh upload for the logged-in user. Equality and hashing use
 * only the id, while natural ordering uses addedAt, so sorting puts the oldest first.
 * thumbnailRequestUri builds a request URI from the task id and the attachment id.
 */
package com.norlatro.model.task;

import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.model.AttachmentType;
import com.norlatro.model.Id;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class Attachment implements Parcelable, Comparable<Attachment> {

    /**
     * Attachments also uses these names as patch field paths, so renaming one changes the field
     * names its update patches carry.
     */
    public static final String ADDED_AT = "addedAt";

    public static final String ADDED_BY = "addedBy";

    public static final String FILE_NAME = "filename";

    public static final String FILE_SIZE = "filesize";

    public static final String ID = "_id";

    public static final String URL = "url";

    public static final String THUMBNAIL_URL = "thumbnailUrl";

    public static final String TYPE = "type";

    @JsonProperty(ADDED_AT)
    public abstract DateTime addedAt();

    @JsonProperty(ADDED_BY)
    public abstract Id addedBy();

    @JsonProperty(FILE_NAME)
    public abstract String filename();

    @JsonProperty(FILE_SIZE)
    public abstract long filesize();

    @JsonProperty(ID)
    public abstract Id id();

    @JsonProperty(URL)
    public abstract String url();

    @Nullable
    @JsonProperty(THUMBNAIL_URL)
    public abstract String thumbnailUrl();

    @JsonIgnore
    public abstract Builder toBuilder();

    @JsonProperty(TYPE)
    public abstract AttachmentType type();

    public static Builder builder() {
        return new AutoParcel_Attachment.Builder();
    }

    @JsonCreator
    public static Attachment create(
            @JsonProperty(ADDED_AT) DateTime addedAt,
            @JsonProperty(ADDED_BY) Id addedBy,
            @JsonProperty(FILE_NAME) String filename,
            @JsonProperty(FILE_SIZE) long filesize,
            @NonNull @JsonProperty(ID) Id id,
            @NonNull @JsonProperty(URL) String url,
            @JsonProperty(TYPE) AttachmentType type,
            @Nullable @JsonProperty(THUMBNAIL_URL) String thumbnailUrl) {

        // A missing type in the JSON falls back to UPLOAD, and thumbnailUrl may stay null.
        return builder()
                .addedAt(addedAt)
                .addedBy(addedBy)
                .filename(filename)
                .filesize(filesize)
                .id(id)
                .thumbnailUrl(thumbnailUrl)
                .type(type != null ? type : AttachmentType.UPLOAD)
                .url(url)
                .build();
    }

    public static Attachment newInstance(
            LoggedIdPreference idPreference,
            @NonNull String filename,
            @NonNull String url,
            long fileSize) {

        // A new upload gets the current time, the logged-in user as its adder, a random id and no
        // thumbnail yet.
        return create(
                DateTime.now(),
                idPreference.value(),
                filename,
                fileSize,
                Id.random(),
                url,
                AttachmentType.UPLOAD,
                null);
    }

    @Override
    public final int compareTo(@NonNull Attachment another) {
        // Compares addedAt only, so two attachments added at the same instant compare as 0 even
        // when equals is false for them.
        return this.addedAt().compareTo(another.addedAt());
    }

    @JsonIgnore
    public final Uri thumbnailRequestUri(@NonNull Id taskId) {
        // The path segments are, in order: tId, the task id, aId and the attachment id, all under
        // the thumbnail scheme.
        return new Uri.Builder().scheme("thumbnail")
                .appendPath("tId")
                .appendPath(taskId.value())
                .appendPath("aId")
                .appendPath(id().value())
                .build();
    }

    @Override
    public final boolean equals(Object other) {
        // Only ids are compared, so a copy with a changed url or filename still equals the
        // original; list removal in Attachments therefore finds an entry by its id.
        return other instanceof Attachment && id().is(((Attachment) other).id());
    }

    @Override
    public final int hashCode() {
        // Hashes the id's string value, or returns 0 when that value is null.
        String value = id().value();
        return value != null ? value.hashCode() : 0;
    }

    @AutoParcel.Builder
    public static abstract class Builder {

        public abstract Builder addedAt(DateTime addedAt);

        public abstract Builder addedBy(Id addedBy);

        public abstract Builder filename(@NonNull String filename);

        public abstract Builder filesize(long filesize);

        public abstract Builder id(@NonNull Id id);

        public abstract Builder url(@NonNull String url);

        public abstract Builder thumbnailUrl(@Nullable String thumbnailUrl);

        public abstract Builder type(AttachmentType type);

        public abstract Attachment build();
    }
}
