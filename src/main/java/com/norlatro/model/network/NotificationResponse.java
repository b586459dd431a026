/*
 * Wraps one notification from a server response and saves it on request. The NOTIFICATION constant
 * supplies the JSON key to both the accessor and the create() parameter, so the two cannot drift
 * apart.
 */
package com.norlatro.model.network;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.norlatro.model.database.NotificationModel;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class NotificationResponse implements Parcelable {

    public static final String NOTIFICATION = "notification";

    @NonNull
    @JsonProperty(NOTIFICATION)
    public abstract NotificationModel notification();

    public void saveAll() {

        notification().save();

    }

    @JsonCreator
    public static NotificationResponse create(
            @NonNull @JsonProperty(NOTIFICATION) NotificationModel notification) {

        return new AutoParcel_NotificationResponse(notification);

    }

}
