/*
 * Immutable upload response that holds two required strings, authorizedUrl and url. Jackson reads
 * them under the same keys. Parceling writes authorizedUrl and then url, and the private Parcel
 * constructor reads them back in that order. Because both fields are strings, a swapped order
 * would not fail; it would silently exchange the two values.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_UploadsResponse extends UploadsResponse {

    public static final Parcelable.Creator<AutoParcel_UploadsResponse> CREATOR =
            new Parcelable.Creator<AutoParcel_UploadsResponse>()
    {

        @Override
        public AutoParcel_UploadsResponse createFromParcel(Parcel in) {
            return new AutoParcel_UploadsResponse(in);
        }

        @Override
        public AutoParcel_UploadsResponse[] newArray(int size) {
            return new AutoParcel_UploadsResponse[size];
        }
    };
    private static final ClassLoader CL = AutoParcel_UploadsResponse.class.getClassLoader();

    private final String authorizedUrl;
    private final String url;

    AutoParcel_UploadsResponse(
            String authorizedUrl,
            String url) {
        // Both fields reject null, but empty strings are accepted. equals and hashCode can
        // therefore call methods on them without null guards.
        if (authorizedUrl == null) {
            throw new NullPointerException("Null authorizedUrl");
        }
        this.authorizedUrl = authorizedUrl;
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
    }

    @Override
    @JsonProperty("authorizedUrl")
    public String authorizedUrl() {
        return authorizedUrl;
    }

    @Override
    @JsonProperty("url")
    public String url() {
        return url;
    }

    @Override
    public String toString() {
        return "UploadsResponse{"
                + "authorizedUrl=" + authorizedUrl
                + ", url=" + url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UploadsResponse) {
            UploadsResponse that = (UploadsResponse) o;
            // Equality needs both strings to match exactly, compared case-sensitively by
            // String.equals.
            return authorizedUrl.equals(that.authorizedUrl())
                    && url.equals(that.url());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With two fields the result is ((1000003 ^ authorizedUrl.hashCode()) * 1000003) ^
        // url.hashCode(), with int overflow wrapping.
        int h = 1;
        h *= 1000003;
        h ^= authorizedUrl.hashCode();
        h *= 1000003;
        h ^= url.hashCode();
        return h;
    }

    /**
     * The first string read fills authorizedUrl and the second fills url, matching writeToParcel.
     */
    private AutoParcel_UploadsResponse(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(authorizedUrl());
        dest.writeValue(url());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
