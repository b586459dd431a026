/*
 * Holds the list of messages decoded from a server response; Jackson builds it through create().
 */
package com.norlatro.model.network;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norlatro.model.database.MessageModel;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class GetMessagesResponse implements Parcelable {

    @NonNull
    @JsonProperty("messages")
    public abstract List<MessageModel> messages();

    @JsonCreator
    public static GetMessagesResponse create(
            @Nullable @JsonProperty("messages") List<MessageModel> messages) {

        // A missing or null "messages" key becomes an empty ArrayList. This keeps the @NonNull
        // accessor true and lets callers iterate without a null check.
        return new AutoParcel_GetMessagesResponse(messages == null ? new ArrayList<>() : messages);

    }

}
