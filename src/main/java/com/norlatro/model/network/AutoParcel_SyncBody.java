/*
 * Immutable sync payload that holds a required list of messages and an int count of queued
 * messages. Jackson reads the count under the key numberQueuedMessage, not under its accessor
 * name. Parceling writes the list and then the count, and the private Parcel constructor reads
 * them back in that order into the checked constructor.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.database.MessageModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoParcel_SyncBody extends SyncBody {

    public static final Parcelable.Creator<AutoParcel_SyncBody> CREATOR =
            new Parcelable.Creator<AutoParcel_SyncBody>()
    {

        @Override
        public AutoParcel_SyncBody createFromParcel(Parcel in) {
            return new AutoParcel_SyncBody(in);
        }

        @Override
        public AutoParcel_SyncBody[] newArray(int size) {
            return new AutoParcel_SyncBody[size];
        }
    };
    private static final ClassLoader CL = AutoParcel_SyncBody.class.getClassLoader();

    private final List<MessageModel> messages;
    /**
     * There is no range check, so any int is accepted, including zero and negative values.
     */
    private final int queuedMessagesCount;

    AutoParcel_SyncBody(
            List<MessageModel> messages,
            int queuedMessagesCount) {
        if (messages == null) {
            throw new NullPointerException("Null messages");
        }
        this.messages = messages;
        this.queuedMessagesCount = queuedMessagesCount;
    }

    @Override
    @JsonProperty("messages")
    public List<MessageModel> messages() {
        return messages;
    }

    /**
     * The wire key differs from both the accessor name and the toString label. Renaming the method
     * leaves the JSON unchanged; editing this annotation changes it.
     */
    @Override
    @JsonProperty("numberQueuedMessage")
    public int queuedMessagesCount() {
        return queuedMessagesCount;
    }

    @Override
    public String toString() {
        return "SyncBody{"
                + "messages=" + messages
                + ", queuedMessagesCount=" + queuedMessagesCount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SyncBody) {
            SyncBody that = (SyncBody) o;
            return messages.equals(that.messages())
                    && queuedMessagesCount == that.queuedMessagesCount();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= messages.hashCode();
        h *= 1000003;
        // An int field is xored in directly, because an int is its own hash.
        h ^= queuedMessagesCount;
        return h;
    }

    /**
     * The count comes back as a boxed Integer and is unboxed into the primitive parameter. The
     * list is cast without checking its elements.
     */
    private AutoParcel_SyncBody(Parcel in) {
        this(
                (List<MessageModel>) in.readValue(CL),
                (Integer) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(messages());
        dest.writeValue(queuedMessagesCount());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
