/*
 * Holds an immutable comment: when and by whom it was added, its id, its text, and two WrappedId
 * lists for attachments and notified users, all six required non-null. Builder setters record each
 * property in a BitSet, and build() refuses to proceed until all six are recorded. The private
 * constructor then rejects any null value. CREATOR rebuilds an instance by reading the six values
 * from a Parcel in the order writeToParcel writes them. equals and hashCode compare and mix all
 * six fields by value, the lists included.
 */
package com.norlatro.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.Id;
import com.norlatro.model.WrappedId;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.BitSet;
import java.util.List;

import org.joda.time.DateTime;

final class AutoParcel_Comment extends Comment {

    private final DateTime addedAt;
    private final Id addedBy;
    private final List<WrappedId> attachments;
    private final Id id;
    private final List<WrappedId> notifiedUsers;
    private final String text;

    private AutoParcel_Comment(
            DateTime addedAt,
            Id addedBy,
            List<WrappedId> attachments,
            Id id,
            List<WrappedId> notifiedUsers,
            String text) {
        if (addedAt == null) {
            throw new NullPointerException("Null addedAt");
        }
        this.addedAt = addedAt;
        if (addedBy == null) {
            throw new NullPointerException("Null addedBy");
        }
        this.addedBy = addedBy;
        if (attachments == null) {
            throw new NullPointerException("Null attachments");
        }
        // The list reference is stored as given. Later changes to that same list object show
        // through attachments() and through equals and hashCode.
        this.attachments = attachments;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (notifiedUsers == null) {
            throw new NullPointerException("Null notifiedUsers");
        }
        this.notifiedUsers = notifiedUsers;
        if (text == null) {
            throw new NullPointerException("Null text");
        }
        this.text = text;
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
    @JsonProperty("attachments")
    public List<WrappedId> attachments() {
        return attachments;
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
    @JsonProperty("notifiedUsers")
    public List<WrappedId> notifiedUsers() {
        return notifiedUsers;
    }

    @Override
    @JsonProperty("text")
    public String text() {
        return text;
    }

    @Override
    public String toString() {
        return "Comment{"
                + "addedAt=" + addedAt
                + ", addedBy=" + addedBy
                + ", attachments=" + attachments
                + ", id=" + id
                + ", notifiedUsers=" + notifiedUsers
                + ", text=" + text
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any Comment through its accessors. The lists are compared with List.equals, so
        // the same WrappedId elements in a different order are not equal.
        if (o instanceof Comment) {
            Comment that = (Comment) o;
            return addedAt.equals(that.addedAt())
                    && addedBy.equals(that.addedBy())
                    && attachments.equals(that.attachments())
                    && id.equals(that.id())
                    && notifiedUsers.equals(that.notifiedUsers())
                    && text.equals(that.text());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The same multiply-then-XOR mixing as equals' field order, one step per field in
        // declaration order. Each list's contribution depends on its element order, as
        // List.hashCode does.
        int h = 1;
        h *= 1000003;
        h ^= addedAt.hashCode();
        h *= 1000003;
        h ^= addedBy.hashCode();
        h *= 1000003;
        h ^= attachments.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= notifiedUsers.hashCode();
        h *= 1000003;
        h ^= text.hashCode();
        return h;
    }

    private static final ClassLoader CL = AutoParcel_Comment.class.getClassLoader();

    public static final Parcelable.Creator<AutoParcel_Comment> CREATOR
            = new Parcelable.Creator<AutoParcel_Comment>() {
        public AutoParcel_Comment createFromParcel(Parcel in) {
            return new AutoParcel_Comment(in);
        }

        public AutoParcel_Comment[] newArray(int size) {
            return new AutoParcel_Comment[size];
        }
    };

    /**
     * The list casts are unchecked because readValue returns a plain Object, so element types are
     * not verified here. A wrong element type would only surface later, when an element is used.
     */
    @SuppressWarnings("unchecked")
    private AutoParcel_Comment(Parcel in) {
        this(
                (DateTime) in.readValue(CL),
                (Id) in.readValue(CL),
                (List<WrappedId>) in.readValue(CL),
                (Id) in.readValue(CL),
                (List<WrappedId>) in.readValue(CL),
                (String) in.readValue(CL)
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six fields in declaration order. The Parcel constructor reads them in that same
     * order, so adding a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(addedAt());
        dest.writeValue(addedBy());
        dest.writeValue(attachments());
        dest.writeValue(id());
        dest.writeValue(notifiedUsers());
        dest.writeValue(text());
    }

    static final class Builder extends Comment.Builder {
        private DateTime addedAt;
        private Id addedBy;
        private List<WrappedId> attachments;
        private Id id;
        private List<WrappedId> notifiedUsers;
        private String text;

        Builder() {
        }

        /**
         * Going through the setters marks all six bits, so a copy builds without any further
         * calls.
         */
        Builder(Comment source) {
            addedAt(source.addedAt());
            addedBy(source.addedBy());
            attachments(source.attachments());
            id(source.id());
            notifiedUsers(source.notifiedUsers());
            text(source.text());
        }

        /**
         * Bits 0 to 5 match addedAt, addedBy, attachments, id, notifiedUsers and text, the same
         * order as propertyNames in build().
         */
        private final BitSet set$ = new BitSet();

        @Override
        public Comment.Builder addedAt(DateTime addedAt) {
            set$.set(0);
            this.addedAt = addedAt;
            return this;
        }

        @Override
        public Comment.Builder addedBy(Id addedBy) {
            set$.set(1);
            this.addedBy = addedBy;
            return this;
        }

        @Override
        public Comment.Builder attachments(List<WrappedId> attachments) {
            set$.set(2);
            this.attachments = attachments;
            return this;
        }

        @Override
        public Comment.Builder id(Id id) {
            set$.set(3);
            this.id = id;
            return this;
        }

        @Override
        public Comment.Builder notifiedUsers(List<WrappedId> notifiedUsers) {
            set$.set(4);
            this.notifiedUsers = notifiedUsers;
            return this;
        }

        @Override
        public Comment.Builder text(String text) {
            set$.set(5);
            this.text = text;
            return this;
        }

        @SuppressWarnings({"unchecked", "MismatchedQueryAndUpdateOfCollection"})
        @Override
        public Comment build() {
            // Example: a Builder that set everything except the two lists has bits 0, 1, 3 and 5
            // set, a cardinality of four. It throws "Missing required properties: attachments
            // notifiedUsers".
            if (set$.cardinality() < 6) {
                String[] propertyNames = {
                        "addedAt",
                        "addedBy",
                        "attachments",
                        "id",
                        "notifiedUsers",
                        "text"
                };
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 6; ++i) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            AutoParcel_Comment result = new AutoParcel_Comment(
                    addedAt,
                    addedBy,
                    attachments,
                    id,
                    notifiedUsers,
                    text);
            return result;
        }
    }

    @Override
    public Comment.Builder toBuilder() {
        return new Builder(this);
    }
}
