/*
 * Holds an immutable pair of user ids, byUserId and userId, both required and non-null, with value
 * equality, Jackson property names and Android Parcel support. Every instance comes from the
 * private two-argument constructor. The Builder reaches it after checking that both setters ran.
 * CREATOR reaches it after reading the ids back from a Parcel in the order writeToParcel wrote
 * them. toBuilder copies an instance into a new Builder so one id can be changed and a fresh
 * instance built.
 */
package com.norlatro.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.Id;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.BitSet;

final class AutoParcel_Assignment extends Assignment {

    private final Id byUserId;
    private final Id userId;

    /**
     * Each null check runs before its assignment. A Builder whose setter was given null passes
     * build()'s set-check but still fails here, with a NullPointerException naming the field.
     */
    private AutoParcel_Assignment(
            Id byUserId,
            Id userId) {
        if (byUserId == null) {
            throw new NullPointerException("Null byUserId");
        }
        this.byUserId = byUserId;
        if (userId == null) {
            throw new NullPointerException("Null userId");
        }
        this.userId = userId;
    }

    @Override
    @JsonProperty("byUserId")
    public Id byUserId() {
        return byUserId;
    }

    @Override
    @JsonProperty("userId")
    public Id userId() {
        return userId;
    }

    @Override
    public String toString() {
        return "Assignment{"
                + "byUserId=" + byUserId
                + ", userId=" + userId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Assignment counts, not only this class, because the other side's fields are read
        // through its accessors.
        if (o instanceof Assignment) {
            Assignment that = (Assignment) o;
            return byUserId.equals(that.byUserId())
                    && userId.equals(that.userId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplying by 1000003 before each XOR makes field position count, so swapping the two
        // ids usually changes the hash. Equal field values still give equal hashes, as equals
        // requires.
        int h = 1;
        h *= 1000003;
        h ^= byUserId.hashCode();
        h *= 1000003;
        h ^= userId.hashCode();
        return h;
    }

    private static final ClassLoader CL = AutoParcel_Assignment.class.getClassLoader();

    public static final Parcelable.Creator<AutoParcel_Assignment> CREATOR
            = new Parcelable.Creator<AutoParcel_Assignment>() {
        public AutoParcel_Assignment createFromParcel(Parcel in) {
            return new AutoParcel_Assignment(in);
        }

        public AutoParcel_Assignment[] newArray(int size) {
            return new AutoParcel_Assignment[size];
        }
    };

    /**
     * Reads byUserId, then userId. This order has to match writeToParcel, or the two ids come back
     * swapped.
     */
    private AutoParcel_Assignment(Parcel in) {
        this(
                (Id) in.readValue(CL),
                (Id) in.readValue(CL)
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(byUserId());
        dest.writeValue(userId());
    }

    static final class Builder extends Assignment.Builder {
        private Id byUserId;
        private Id userId;

        Builder() {
        }

        Builder(Assignment source) {
            byUserId(source.byUserId());
            userId(source.userId());
        }

        /**
         * Bit 0 marks byUserId and bit 1 marks userId. A bit records that the setter was called,
         * even if the value passed was null.
         */
        private final BitSet set$ = new BitSet();

        @Override
        public Assignment.Builder byUserId(Id byUserId) {
            set$.set(0);
            this.byUserId = byUserId;
            return this;
        }

        @Override
        public Assignment.Builder userId(Id userId) {
            set$.set(1);
            this.userId = userId;
            return this;
        }

        @SuppressWarnings({"unchecked", "MismatchedQueryAndUpdateOfCollection"})
        @Override
        public Assignment build() {
            // Fewer than two bits means a setter was skipped. For example, with only userId set,
            // the exception message is "Missing required properties: byUserId".
            if (set$.cardinality() < 2) {
                String[] propertyNames = {
                        "byUserId",
                        "userId"
                };
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 2; ++i) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            AutoParcel_Assignment result = new AutoParcel_Assignment(
                    byUserId,
                    userId);
            return result;
        }
    }

    @Override
    public Assignment.Builder toBuilder() {
        return new Builder(this);
    }
}
