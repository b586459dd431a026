/*
 * Immutable sync result that pairs a required message Id with an int status and an optional JSON
 * error node, serialised by Jackson and parcelled for Android. The constructor rejects a null
 * messageId, so only error needs null handling in equals and hashCode. The parcel carries error,
 * messageId and status in constructor order, with status boxed as an Integer.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

final class AutoParcel_SyncStatus extends SyncStatus {
    private static final ClassLoader CL = AutoParcel_SyncStatus.class.getClassLoader();
    public static final Parcelable.Creator<AutoParcel_SyncStatus> CREATOR = new Parcelable.Creator<AutoParcel_SyncStatus>() {
        @Override
        public AutoParcel_SyncStatus createFromParcel(Parcel in) {
            return new AutoParcel_SyncStatus(in);
        }

        @Override
        public AutoParcel_SyncStatus[] newArray(int size) {
            return new AutoParcel_SyncStatus[size];
        }
    };
    /**
     * Optional; null means there is no error node, and equals treats two nulls as equal.
     */
    private final JsonNode error;
    private final Id messageId;
    private final int status;

    AutoParcel_SyncStatus(
            JsonNode error,
            Id messageId,
            int status) {
        this.error = error;
        if (messageId == null) {
            throw new NullPointerException("Null messageId");
        }
        this.messageId = messageId;
        this.status = status;
    }

    @JsonProperty("error")
    @Override
    public JsonNode error() {
        return error;
    }

    @JsonProperty("messageId")
    @Override
    public Id messageId() {
        return messageId;
    }

    @JsonProperty("status")
    @Override
    public int status() {
        return status;
    }

    @Override
    public String toString() {
        return "SyncStatus{"
                + "error=" + error
                + ", messageId=" + messageId
                + ", status=" + status
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof SyncStatus) {
            SyncStatus that = (SyncStatus) o;
            return ((this.error == null) ? (that.error() == null) : this.error.equals(that.error()))
                    && (this.messageId.equals(that.messageId()))
                    && (this.status == that.status());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (error == null) ? 0 : this.error.hashCode();
        h *= 1000003;
        h ^= this.messageId.hashCode();
        h *= 1000003;
        // The int status is XORed in as it is, with no folding, because it already fits the hash
        // width.
        h ^= this.status;
        return h;
    }

    private AutoParcel_SyncStatus(Parcel in) {
        // The Integer read from the parcel is unboxed into the int status parameter.
        this(
                (JsonNode) in.readValue(CL),
                (Id) in.readValue(CL),
                (Integer) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order error, messageId, status must match the order of the reads in the Parcel
        // constructor.
        dest.writeValue(this.error);
        dest.writeValue(this.messageId);
        dest.writeValue(this.status);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
