/*
 * Immutable pairing of a string key with an optional Double. JsonIgnore on both accessors keeps
 * them out of Jackson's property handling for this class, and the pair is compared, hashed and
 * sent through a Parcel with the double first and the key second.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

final class AutoParcel_WrappedDouble extends WrappedDouble {

    private final Double wrappedDouble;
    private final String wrappedKey;

    AutoParcel_WrappedDouble(
            Double wrappedDouble,
            String wrappedKey) {
        // wrappedDouble may be null, but a null wrappedKey throws NullPointerException, here and
        // when reading from a Parcel.
        this.wrappedDouble = wrappedDouble;
        if (wrappedKey == null) {
            throw new NullPointerException("Null wrappedKey");
        }
        this.wrappedKey = wrappedKey;
    }

    @Override
    @JsonIgnore
    public Double wrappedDouble() {
        return wrappedDouble;
    }

    @Override
    @JsonIgnore
    public String wrappedKey() {
        return wrappedKey;
    }

    @Override
    public String toString() {
        return "WrappedDouble{"
                + "wrappedDouble=" + wrappedDouble + ", "
                + "wrappedKey=" + wrappedKey
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WrappedDouble) {
            WrappedDouble that = (WrappedDouble) o;
            // Double.equals compares bit patterns, so NaN equals NaN while 0.0 and -0.0 are
            // unequal, unlike the == operator.
            return ((this.wrappedDouble == null) ? (that.wrappedDouble() == null) : this.wrappedDouble.equals(that.wrappedDouble()))
                    && (this.wrappedKey.equals(that.wrappedKey()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (wrappedDouble == null) ? 0 : wrappedDouble.hashCode();
        h *= 1000003;
        h ^= wrappedKey.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcel_WrappedDouble> CREATOR
            = new Parcelable.Creator<AutoParcel_WrappedDouble>() {
        @Override
        public AutoParcel_WrappedDouble createFromParcel(Parcel in) {
            return new AutoParcel_WrappedDouble(in);
        }

        @Override
        public AutoParcel_WrappedDouble[] newArray(int size) {
            return new AutoParcel_WrappedDouble[size];
        }
    };

    private AutoParcel_WrappedDouble(Parcel in) {
        // Reads mirror writeToParcel, with the Double first and the key second; reversing them
        // would fail the casts for non-null values.
        this(
                (Double) in.readValue(CL),
                (String) in.readValue(CL)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wrappedDouble);
        dest.writeValue(wrappedKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final ClassLoader CL = AutoParcel_WrappedDouble.class.getClassLoader();
}
