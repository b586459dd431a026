/*
 * Immutable parcelable sync result holding a raw JSON error node, a message id and an integer
 * status. They are mapped to the JSON properties "error", "messageId" and "status".
 */
package com.norlatro.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class SyncStatus implements Parcelable {

    public static final String MESSAGE_ID = "messageId";
    public static final String STATUS = "status";
    public static final String ERROR = "error";

    @JsonProperty(ERROR)
    public abstract JsonNode error();

    @JsonProperty(MESSAGE_ID)
    public abstract Id messageId();

    @JsonProperty(STATUS)
    public abstract int status();

    @JsonCreator
    public static SyncStatus create(@JsonProperty(ERROR) JsonNode error,
                                    @JsonProperty(MESSAGE_ID) Id messageId,
                                    @JsonProperty(STATUS) int status) {
        // The arguments pass straight through in accessor declaration order: error, messageId,
        // status.
        return new AutoParcel_SyncStatus(error, messageId, status);
    }
}
