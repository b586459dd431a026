/*
 * Holds the channelId and sequenceNumber returned when a client registers; create() passes both
 * values unchanged.
 */
package com.norlatro.model.network;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.norlatro.model.Id;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class RegisterClientResponse implements Parcelable {

    @NonNull
    @JsonProperty("channelId")
    public abstract Id channelId();

    /**
     * This is a boxed Long, so unlike a primitive field, a missing key reaches create() as null
     * rather than 0.
     */
    @NonNull
    @JsonProperty("sequenceNumber")
    public abstract Long sequenceNumber();

    @JsonCreator
    public static RegisterClientResponse create(
            @NonNull @JsonProperty("channelId") Id channelId,
            @NonNull @JsonProperty("sequenceNumber") Long sequenceNumber) {

        return new AutoParcel_RegisterClientResponse(channelId, sequenceNumber);

    }

}
