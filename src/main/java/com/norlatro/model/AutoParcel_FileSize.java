/*
 * Immutable byte count that can be parcelled. Its accessor is marked @JsonIgnore, so Jackson does
 * not write it as a property.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

final class AutoParcel_FileSize extends FileSize {

    public static final Parcelable.Creator<AutoParcel_FileSize> CREATOR = new Parcelable.Creator<AutoParcel_FileSize>() {
        @Override
        public AutoParcel_FileSize createFromParcel(Parcel in) {
            return new AutoParcel_FileSize(in);
        }

        @Override
        public AutoParcel_FileSize[] newArray(int size) {
            return new AutoParcel_FileSize[size];
        }
    };
    private static final ClassLoader CL = AutoParcel_FileSize.class.getClassLoader();
    private final long bytes;

    AutoParcel_FileSize(long bytes) {
        this.bytes = bytes;
    }

    @Override
    @JsonIgnore
    public long bytes() {
        return bytes;
    }

    @Override
    public String toString() {
        return "FileSize{"
                + "bytes=" + bytes
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FileSize) {
            FileSize that = (FileSize) o;
            return (this.bytes == that.bytes());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit count into 32 bits the way Long.hashCode does, and the compound ^=
        // narrows the long result to int. With bytes = 5: h = 1000003, then 1000003 ^ 5 = 1000006.
        h ^= (this.bytes >>> 32) ^ this.bytes;
        return h;
    }

    private AutoParcel_FileSize(Parcel in) {
        // writeToParcel boxes bytes into a Long, so the read value is cast back to Long and
        // unboxed; no sign or range check is made anywhere.
        this((Long) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
