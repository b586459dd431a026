/*
 * Pairs the entity type of a processed message with its message type as a parcelable value.
 */
package com.norlatro.model;

import android.os.Parcelable;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class MessageProcessingResult implements Parcelable {

    public abstract EntityType dataType();

    public abstract MessageType type();

    public static MessageProcessingResult newInstance(EntityType dataType, MessageType type) {
        return new AutoParcel_MessageProcessingResult(dataType, type);
    }

}
