/*
 * Defines a project member as an abstract parcelable value with fixed JSON property names, while
 * AutoParcel_Member holds the data. Jackson builds members through create, which feeds every
 * property into the builder. Equality and hashing are based on the user id alone.
 */
package com.norlatro.model.project;

import android.os.Parcelable;

import com.norlatro.model.Id;
import com.norlatro.model.LockedReason;
import com.norlatro.model.PermissionGroup;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

public abstract class Member implements Parcelable {

    static final String ADDED_AT = "addedAt";
    static final String ADDED_BY = "addedBy";
    /**
     * The member's own identifier uses the "_id" name, not "id".
     */
    static final String ID = "_id";
    static final String LOCKED_REASON = "lockedReason";
    static final String PERMISSION_GROUP = "permissionGroup";
    static final String USER_ID = "userId";

    @JsonProperty(ADDED_AT)
    public abstract DateTime addedAt();

    @JsonProperty(ADDED_BY)
    public abstract Id addedBy();

    @JsonProperty(ID)
    public abstract Id id();

    @JsonProperty(LOCKED_REASON)
    public abstract LockedReason lockedReason();

    @JsonProperty(PERMISSION_GROUP)
    public abstract PermissionGroup permissionGroup();

    @JsonProperty(USER_ID)
    public abstract Id userId();

    public static Builder builder() {
        return new AutoParcel_Member.Builder();
    }

    @JsonCreator
    public static Member create(@JsonProperty(ADDED_AT) final DateTime addedAt,
                                @JsonProperty(ADDED_BY) final Id addedBy,
                                @JsonProperty(ID) final Id id,
                                @JsonProperty(LOCKED_REASON) final LockedReason lockedReason,
                                @JsonProperty(PERMISSION_GROUP) final PermissionGroup permissionGroup,
                                @JsonProperty(USER_ID) final Id userId) {
        // Every setter is called, even with null, so the builder's missing check always passes
        // here. A required property that arrives as null, whether absent from the JSON or
        // explicitly null, surfaces as a NullPointerException from the constructor.
        return builder().addedAt(addedAt).addedBy(addedBy).id(id).lockedReason(lockedReason).permissionGroup(permissionGroup).userId(userId)
                .build();
    }

    /**
     * Ignored for JSON so that Jackson does not treat the builder as a property to write.
     */
    @JsonIgnore
    public abstract Builder toBuilder();

    @Override
    public boolean equals(final Object o) {
        // Two members with the same userId are equal even if their membership id, permission group
        // or other fields differ. A set of members therefore keeps only one entry per user.
        return o instanceof Member && userId().equals(((Member) o).userId());
    }

    // Equality is by user only, so the hash must not depend on the membership id
    @Override
    public int hashCode() {
        return userId().hashCode();
    }

    public abstract static class Builder {
        public abstract Builder addedAt(final DateTime addedAt);

        public abstract Builder addedBy(final Id addedBy);

        public abstract Builder id(final Id id);

        public abstract Builder lockedReason(final LockedReason lockedReason);

        public abstract Builder permissionGroup(final PermissionGroup permissionGroup);

        public abstract Builder userId(final Id userId);

        public abstract Member build();
    }
}
