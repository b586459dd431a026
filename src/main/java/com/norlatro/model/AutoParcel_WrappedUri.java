/*
 * Immutable pairing of a required string key with a required android Uri, hidden from Jackson's
 * property handling by JsonIgnore on both accessors. It compares and hashes on both fields, and a
 * Parcel carries the key first and the Uri second, which CREATOR reads back in the same order.
 */
package com.norlatro.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

final class AutoParcel_WrappedUri extends WrappedUri {

    private final String wrappedKey;
    private final Uri wrappedUri;

    AutoParcel_WrappedUri(
            String wrappedKey,
            Uri wrappedUri) {
        // Neither value may be null; the check also runs for Parcel input, so a missing Uri fails
        // while reading rather than later.
        if (wrappedKey == null) {
            throw new NullPointerException("Null wrappedKey");
        }
        this.wrappedKey = wrappedKey;
        if (wrappedUri == null) {
            throw new NullPointerException("Null wrappedUri");
        }
        this.wrappedUri = wrappedUri;
    }

    @Override
    @JsonIgnore
    public String wrappedKey() {
        return wrappedKey;
    }

    @Override
    @JsonIgnore
    public Uri wrappedUri() {
        return wrappedUri;
    }

    @Override
    public String toString() {
        return "WrappedUri{"
                + "wrappedKey=" + wrappedKey + ", "
                + "wrappedUri=" + wrappedUri
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof WrappedUri) {
            WrappedUri that = (WrappedUri) o;
            // Uri comparison goes through Uri.equals, and hashCode uses Uri.hashCode, which keeps
            // the two consistent.
            return (this.wrappedKey.equals(that.wrappedKey()))
                    && (this.wrappedUri.equals(that.wrappedUri()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= wrappedKey.hashCode();
        h *= 1000003;
        h ^= wrappedUri.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcel_WrappedUri> CREATOR
            = new Parcelable.Creator<AutoParcel_WrappedUri>() {
        @Override
        public AutoParcel_WrappedUri createFromParcel(Parcel in) {
            return new AutoParcel_WrappedUri(in);
        }

        @Override
        public AutoParcel_WrappedUri[] newArray(int size) {
            return new AutoParcel_WrappedUri[size];
        }
    };

    private AutoParcel_WrappedUri(Parcel in) {
        this(
                (String) in.readValue(CL),
                (Uri) in.readValue(CL)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(wrappedKey);
        dest.writeValue(wrappedUri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final ClassLoader CL = AutoParcel_WrappedUri.class.getClassLoader();
}
