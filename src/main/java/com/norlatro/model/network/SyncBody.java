/*
 * Request body that sends a list of messages together with a queued message count. NON_NULL
 * inclusion omits the messages key when the list is null.
 */
package com.norlatro.model.network;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.norlatro.model.database.MessageModel;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class SyncBody implements Parcelable {

    @JsonProperty("messages")
    public abstract List<MessageModel> messages();

    /**
     * Serialized as "numberQueuedMessage". The caller supplies this value separately; it is not
     * derived from messages.
     */
    @JsonProperty("numberQueuedMessage")
    public abstract int queuedMessagesCount();

    @JsonIgnore
    public final int containedMessagesCount() {

        return messages().size();

    }


    @JsonCreator
    public static SyncBody create(
            @Nullable @JsonProperty("messages") List<MessageModel> messages,
            @JsonProperty("numberQueuedMessage") int queuedMessagesCount) {

        return new AutoParcel_SyncBody(messages, queuedMessagesCount);

    }

}
