/*
 * Holds immutable cover image settings: a hideTaskName flag, a required large image URL and an
 * optional small image URL. It provides value equality, Jackson property names and Parcel support.
 * It has no builder; instances come from the package-private constructor or from CREATOR reading a
 * Parcel.
 */
package com.norlatro.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_CoverImage extends CoverImage {

    private final boolean hideTaskName;
    private final String largeUrl;
    private final String smallUrl;

    AutoParcel_CoverImage(
            boolean hideTaskName,
            String largeUrl,
            String smallUrl) {
        this.hideTaskName = hideTaskName;
        if (largeUrl == null) {
            throw new NullPointerException("Null largeUrl");
        }
        this.largeUrl = largeUrl;
        // smallUrl may be null. equals and hashCode handle that case explicitly instead of calling
        // methods on it.
        this.smallUrl = smallUrl;
    }

    @Override
    @JsonProperty("hideTaskName")
    public boolean hideTaskName() {
        return hideTaskName;
    }

    @Override
    @JsonProperty("largeUrl")
    public String largeUrl() {
        return largeUrl;
    }

    @Override
    @JsonProperty("smallUrl")
    public String smallUrl() {
        return smallUrl;
    }

    @Override
    public String toString() {
        return "CoverImage{"
                + "hideTaskName=" + hideTaskName
                + ", largeUrl=" + largeUrl
                + ", smallUrl=" + smallUrl
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CoverImage) {
            CoverImage that = (CoverImage) o;
            return (hideTaskName == that.hideTaskName())
                    && largeUrl.equals(that.largeUrl())
                    && ((smallUrl == null) ? (that.smallUrl() == null) : smallUrl.equals(that.smallUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Further down, a
        // null smallUrl contributes 0.
        h ^= hideTaskName ? 1231 : 1237;
        h *= 1000003;
        h ^= largeUrl.hashCode();
        h *= 1000003;
        h ^= (smallUrl == null) ? 0 : smallUrl.hashCode();
        return h;
    }

    private static final ClassLoader CL = AutoParcel_CoverImage.class.getClassLoader();

    public static final Parcelable.Creator<AutoParcel_CoverImage> CREATOR
            = new Parcelable.Creator<AutoParcel_CoverImage>() {
        public AutoParcel_CoverImage createFromParcel(Parcel in) {
            return new AutoParcel_CoverImage(in);
        }

        public AutoParcel_CoverImage[] newArray(int size) {
            return new AutoParcel_CoverImage[size];
        }
    };

    /**
     * The flag comes back as a Boolean because writeToParcel boxes it. The three values are read
     * in the order they were written: flag, largeUrl, then smallUrl.
     */
    private AutoParcel_CoverImage(Parcel in) {
        this(
                (Boolean) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL)
        );
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(hideTaskName());
        dest.writeValue(largeUrl());
        dest.writeValue(smallUrl());
    }
}
