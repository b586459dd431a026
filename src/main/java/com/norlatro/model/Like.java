/*
 * Records who liked something and when, read from the JSON fields user and likedAt.
 */
package com.norlatro.model;

import android.os.Parcelable;

import com.norlatro.model.user.details.SimpleUser;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class Like implements Parcelable {

    @JsonProperty("user")
    public abstract SimpleUser user();

    @JsonProperty("likedAt")
    public abstract DateTime likedAt();

    @JsonCreator
    public static Like create(@JsonProperty("user") SimpleUser user, @JsonProperty("likedAt") DateTime likedAt) {
        // The generated constructor takes likedAt before user, the reverse of create.
        return new AutoParcel_Like(likedAt, user);
    }

}
