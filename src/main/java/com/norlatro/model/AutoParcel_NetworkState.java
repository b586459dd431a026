/*
 * Immutable flag recording whether a network is available, with value equality and a Parcel round
 * trip.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_NetworkState extends NetworkState {

    public static final Parcelable.Creator<AutoParcel_NetworkState> CREATOR = new Parcelable.Creator<AutoParcel_NetworkState>() {
        @Override
        public AutoParcel_NetworkState createFromParcel(Parcel in) {
            return new AutoParcel_NetworkState(in);
        }

        @Override
        public AutoParcel_NetworkState[] newArray(int size) {
            return new AutoParcel_NetworkState[size];
        }
    };
    private static final ClassLoader CL = AutoParcel_NetworkState.class.getClassLoader();
    private final boolean available;

    AutoParcel_NetworkState(boolean available) {
        this.available = available;
    }

    @Override
    public boolean available() {
        return available;
    }

    @Override
    public String toString() {
        return "NetworkState{"
                + "available=" + available
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof NetworkState) {
            NetworkState that = (NetworkState) o;
            // Compares through available(), so any NetworkState implementation with the same flag
            // is equal.
            return (this.available == that.available());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Uses the Boolean.hashCode constants: true gives 1000003 ^ 1231 = 1001100, and false
        // gives 1000003 ^ 1237 = 1001110.
        h ^= this.available ? 1231 : 1237;
        return h;
    }

    private AutoParcel_NetworkState(Parcel in) {
        // The flag is written as a boxed Boolean, so it is read back as one and unboxed; a null in
        // that slot throws NullPointerException.
        this((Boolean) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(available);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
