/*
 * An immutable assignment value that pairs the assigned user with the user who made the
 * assignment. It maps to JSON under byUserId and userId and is parcelable through a generated
 * builder.
 */
package com.norlatro.model.task;

import android.os.Parcelable;

import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.model.Id;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class Assignment implements Parcelable {

    /**
     * Assignments also uses these as patch field names, so renaming one changes the JSON keys used
     * for field patches.
     */
    public static final String BY_USER_ID = "byUserId";

    public static final String USER_ID = "userId";

    @JsonProperty(BY_USER_ID)
    public abstract Id byUserId();

    @JsonProperty(USER_ID)
    public abstract Id userId();

    @JsonIgnore
    public abstract Builder toBuilder();

    public static Builder builder() {
        return new AutoParcel_Assignment.Builder();
    }

    @JsonCreator
    public static Assignment create(
            @JsonProperty(BY_USER_ID) Id byUserId,
            @JsonProperty(USER_ID) Id userId) {
        return builder()
                .byUserId(byUserId)
                .userId(userId)
                .build();
    }

    /**
     * A self-assignment: the logged-in user is both assignee and assigner, and the preference
     * value is read once for each role.
     */
    public static Assignment loggedUser(LoggedIdPreference idPreference) {
        return create(idPreference.value(), idPreference.value());
    }

    @AutoParcel.Builder
    public static abstract class Builder {

        public abstract Builder byUserId(Id byUserId);

        public abstract Builder userId(Id userId);

        public abstract Assignment build();
    }
}
