/*
 * Immutable value that pairs a required channel id with a required sequence number, and the
 * constructor rejects null for either one. Jackson reads the two annotated accessors under the
 * keys channelId and sequenceNumber. Android parceling writes the same two fields with writeValue,
 * then reads them back in the same order through the private Parcel constructor, which passes them
 * to the checked constructor. equals and hashCode compare by value against any
 * RegisterClientResponse, using its accessors.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.Id;
import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_RegisterClientResponse extends RegisterClientResponse {

    /**
     * Android looks this static field up by the exact name CREATOR when it unparcels an object.
     * createFromParcel hands the work to the private Parcel constructor, and newArray gives typed
     * arrays of the requested size.
     */
    public static final Parcelable.Creator<AutoParcel_RegisterClientResponse> CREATOR =
            new Parcelable.Creator<AutoParcel_RegisterClientResponse>()
    {

        @Override
        public AutoParcel_RegisterClientResponse createFromParcel(Parcel in) {
            return new AutoParcel_RegisterClientResponse(in);
        }

        @Override
        public AutoParcel_RegisterClientResponse[] newArray(int size) {
            return new AutoParcel_RegisterClientResponse[size];
        }
    };
    /**
     * This loader is passed to each readValue call, and Parcel uses it to load the classes of the
     * values it reads back, such as Id.
     */
    private static final ClassLoader CL = AutoParcel_RegisterClientResponse.class.getClassLoader();

    private final Id channelId;
    private final Long sequenceNumber;

    AutoParcel_RegisterClientResponse(
            Id channelId,
            Long sequenceNumber) {
        if (channelId == null) {
            throw new NullPointerException("Null channelId");
        }
        this.channelId = channelId;
        if (sequenceNumber == null) {
            throw new NullPointerException("Null sequenceNumber");
        }
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    @JsonProperty("channelId")
    public Id channelId() {
        return channelId;
    }

    @Override
    @JsonProperty("sequenceNumber")
    public Long sequenceNumber() {
        return sequenceNumber;
    }

    @Override
    public String toString() {
        return "RegisterClientResponse{"
                + "channelId=" + channelId
                + ", sequenceNumber=" + sequenceNumber
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RegisterClientResponse) {
            RegisterClientResponse that = (RegisterClientResponse) o;
            return channelId.equals(that.channelId())
                    && sequenceNumber.equals(that.sequenceNumber());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, multiplies by 1000003, then xors in each field's hash in
        // declaration order. Swapping the two fields would change the result.
        int h = 1;
        h *= 1000003;
        h ^= channelId.hashCode();
        h *= 1000003;
        h ^= sequenceNumber.hashCode();
        return h;
    }

    /**
     * Reads happen in exactly the order that writeToParcel writes. A null value read back here
     * fails the constructor's null checks rather than producing a half-filled object.
     */
    private AutoParcel_RegisterClientResponse(Parcel in) {
        this(
                (Id) in.readValue(CL),
                (Long) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(channelId());
        dest.writeValue(sequenceNumber());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
