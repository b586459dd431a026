/*
 * Holds an immutable attachment record: when and by whom it was added, file name and size, id, an
 * optional thumbnail URL, a type and a URL. Every reference field except thumbnailUrl must be
 * non-null, and filesize is a primitive long with no null state. Instances come either from the
 * Builder, which tracks which setters ran, or from CREATOR reading a Parcel. Both paths end in the
 * private eight-argument constructor that enforces the null checks. writeToParcel and the Parcel
 * constructor walk the fields in the same declared order, and toBuilder copies an instance into a
 * Builder for edits.
 */
package com.norlatro.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.AttachmentType;
import com.norlatro.model.Id;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.BitSet;

import org.joda.time.DateTime;

final class AutoParcel_Attachment extends Attachment {

    private final DateTime addedAt;
    private final Id addedBy;
    private final String filename;
    private final long filesize;
    private final Id id;
    private final String thumbnailUrl;
    private final AttachmentType type;
    private final String url;

    private AutoParcel_Attachment(
            DateTime addedAt,
            Id addedBy,
            String filename,
            long filesize,
            Id id,
            String thumbnailUrl,
            AttachmentType type,
            String url) {
        if (addedAt == null) {
            throw new NullPointerException("Null addedAt");
        }
        this.addedAt = addedAt;
        if (addedBy == null) {
            throw new NullPointerException("Null addedBy");
        }
        this.addedBy = addedBy;
        if (filename == null) {
            throw new NullPointerException("Null filename");
        }
        this.filename = filename;
        this.filesize = filesize;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        // thumbnailUrl is the one reference field stored without a check, so it may stay null, and
        // toString then prints it as "null".
        this.thumbnailUrl = thumbnailUrl;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
    }

    @Override
    @JsonProperty("addedAt")
    public DateTime addedAt() {
        return addedAt;
    }

    @Override
    @JsonProperty("addedBy")
    public Id addedBy() {
        return addedBy;
    }

    @Override
    @JsonProperty("filename")
    public String filename() {
        return filename;
    }

    @Override
    @JsonProperty("filesize")
    public long filesize() {
        return filesize;
    }

    /**
     * The id is exposed under the JSON key "_id" rather than "id".
     */
    @Override
    @JsonProperty("_id")
    public Id id() {
        return id;
    }

    @Override
    @JsonProperty("thumbnailUrl")
    public String thumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    @JsonProperty("type")
    public AttachmentType type() {
        return type;
    }

    @Override
    @JsonProperty("url")
    public String url() {
        return url;
    }

    @Override
    public String toString() {
        return "Attachment{"
                + "addedAt=" + addedAt
                + ", addedBy=" + addedBy
                + ", filename=" + filename
                + ", filesize=" + filesize
                + ", id=" + id
                + ", thumbnailUrl=" + thumbnailUrl
                + ", type=" + type
                + ", url=" + url
                + "}";
    }

    /**
     * Class loader passed to every readValue call, so custom Parcelable or Serializable values are
     * resolved with this class's loader when unparcelled.
     */
    private static final ClassLoader CL = AutoParcel_Attachment.class.getClassLoader();

    public static final Parcelable.Creator<AutoParcel_Attachment> CREATOR
            = new Parcelable.Creator<AutoParcel_Attachment>() {
        public AutoParcel_Attachment createFromParcel(Parcel in) {
            return new AutoParcel_Attachment(in);
        }

        public AutoParcel_Attachment[] newArray(int size) {
            return new AutoParcel_Attachment[size];
        }
    };

    /**
     * Reads the eight values in exactly the order writeToParcel writes them. The Long read for
     * filesize is unboxed into the long parameter.
     */
    private AutoParcel_Attachment(Parcel in) {
        this(
                (DateTime) in.readValue(CL),
                (Id) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL),
                (Id) in.readValue(CL),
                (String) in.readValue(CL),
                (AttachmentType) in.readValue(CL),
                (String) in.readValue(CL)
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(addedAt());
        dest.writeValue(addedBy());
        dest.writeValue(filename());
        // filesize is boxed to a Long here, which is why the reading side casts that value to
        // Long.
        dest.writeValue(filesize());
        dest.writeValue(id());
        dest.writeValue(thumbnailUrl());
        dest.writeValue(type());
        dest.writeValue(url());
    }

    static final class Builder extends Attachment.Builder {
        private DateTime addedAt;
        private Id addedBy;
        private String filename;
        private long filesize;
        private Id id;
        private String thumbnailUrl;
        private AttachmentType type;
        private String url;

        Builder() {
        }

        /**
         * Copies through the setters so every required bit gets set, letting an unchanged copy
         * pass build().
         */
        Builder(Attachment source) {
            addedAt(source.addedAt());
            addedBy(source.addedBy());
            filename(source.filename());
            filesize(source.filesize());
            id(source.id());
            thumbnailUrl(source.thumbnailUrl());
            type(source.type());
            url(source.url());
        }

        /**
         * Bits 0 to 6 stand for addedAt, addedBy, filename, filesize, id, type and url, in that
         * order. thumbnailUrl has no bit, which is what makes it optional.
         */
        private final BitSet set$ = new BitSet();

        @Override
        public Attachment.Builder addedAt(DateTime addedAt) {
            set$.set(0);
            this.addedAt = addedAt;
            return this;
        }

        @Override
        public Attachment.Builder addedBy(Id addedBy) {
            set$.set(1);
            this.addedBy = addedBy;
            return this;
        }

        @Override
        public Attachment.Builder filename(String filename) {
            set$.set(2);
            this.filename = filename;
            return this;
        }

        @Override
        public Attachment.Builder filesize(long filesize) {
            set$.set(3);
            this.filesize = filesize;
            return this;
        }

        @Override
        public Attachment.Builder id(Id id) {
            set$.set(4);
            this.id = id;
            return this;
        }

        /**
         * Sets no bit, so leaving thumbnailUrl unset never blocks build().
         */
        @Override
        public Attachment.Builder thumbnailUrl(String thumbnailUrl) {
            this.thumbnailUrl = thumbnailUrl;
            return this;
        }

        @Override
        public Attachment.Builder type(AttachmentType type) {
            // type takes bit 5 although it is the seventh field, because thumbnailUrl has no bit.
            // This index must stay in step with the propertyNames array in build().
            set$.set(5);
            this.type = type;
            return this;
        }

        @Override
        public Attachment.Builder url(String url) {
            set$.set(6);
            this.url = url;
            return this;
        }

        @SuppressWarnings({"unchecked", "MismatchedQueryAndUpdateOfCollection"})
        @Override
        public Attachment build() {
            // With seven required properties, any count below seven lists the unset ones by
            // checking bits 0 to 6 against propertyNames. For example, if only addedAt, filename
            // and url were set (bits 0, 2 and 6), the message is "Missing required properties:
            // addedBy filesize id type".
            if (set$.cardinality() < 7) {
                String[] propertyNames = {
                        "addedAt",
                        "addedBy",
                        "filename",
                        "filesize",
                        "id",
                        "type",
                        "url"
                };
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 7; ++i) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // thumbnailUrl is passed as null when it was never set. A required field that was
            // explicitly set to null also gets this far, then fails in the constructor.
            AutoParcel_Attachment result = new AutoParcel_Attachment(
                    addedAt,
                    addedBy,
                    filename,
                    filesize,
                    id,
                    thumbnailUrl,
                    type,
                    url);
            return result;
        }
    }

    @Override
    public Attachment.Builder toBuilder() {
        return new Builder(this);
    }
}
