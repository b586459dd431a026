/*
 * Immutable pairing of a required Id with a required string key, kept out of Jackson's property
 * handling by JsonIgnore on both accessors. Two instances are equal only when both id and key
 * match, and the hash mixes both; a Parcel carries the id, then the key, read back in that order.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

final class AutoParcel_WrappedId extends WrappedId {

    private final Id wrappedId;
    private final String wrappedKey;

    AutoParcel_WrappedId(
            Id wrappedId,
            String wrappedKey) {
        // Both values are checked, so an instance built from a Parcel that carried a null throws
        // NullPointerException rather than holding null.
        if (wrappedId == null) {
            throw new NullPointerException("Null wrappedId");
        }
        this.wrappedId = wrappedId;
        if (wrappedKey == null) {
            throw new NullPointerException("Null wrappedKey");
        }
        this.wrappedKey = wrappedKey;
    }

    @Override
    @JsonIgnore
    public Id wrappedId() {
        return wrappedId;
    }

    @Override
    @JsonIgnore
    public String wrappedKey() {
        return wrappedKey;
    }

    @Override
    public String toString() {
        return "WrappedId{"
                + "wrappedId=" + wrappedId + ", "
                + "wrappedKey=" + wrappedKey
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WrappedId) {
            WrappedId that = (WrappedId) o;
            return (this.wrappedId.equals(that.wrappedId()))
                    && (this.wrappedKey.equals(that.wrappedKey()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplying by 1000003 before each XOR makes the hash depend on field position, so
        // swapping the id and key hashes changes the result.
        int h = 1;
        h *= 1000003;
        h ^= wrappedId.hashCode();
        h *= 1000003;
        h ^= wrappedKey.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcel_WrappedId> CREATOR
            = new Parcelable.Creator<AutoParcel_WrappedId>() {
        @Override
        public AutoParcel_WrappedId createFromParcel(Parcel in) {
            return new AutoParcel_WrappedId(in);
        }

        @Override
        public AutoParcel_WrappedId[] newArray(int size) {
            return new AutoParcel_WrappedId[size];
        }
    };

    private AutoParcel_WrappedId(Parcel in) {
        this(
                (Id) in.readValue(CL),
                (String) in.readValue(CL)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wrappedId);
        dest.writeValue(wrappedKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets readValue resolve the Id class while reading.
     */
    private static final ClassLoader CL = AutoParcel_WrappedId.class.getClassLoader();
}
