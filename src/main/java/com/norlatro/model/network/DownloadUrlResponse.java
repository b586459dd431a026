/*
 * Carries the single url string from a server response, read from the JSON key "url" and passed
 * unchanged through create() into the generated Parcelable implementation.
 */
package com.norlatro.model.network;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class DownloadUrlResponse implements Parcelable {

    @NonNull
    @JsonProperty("url")
    public abstract String url();

    @JsonCreator
    public static DownloadUrlResponse create(
            @NonNull @JsonProperty("url") String url) {

        return new AutoParcel_DownloadUrlResponse(url);

    }

}
