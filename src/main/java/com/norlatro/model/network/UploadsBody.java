/*
 * Request body describing a file to upload: its content type, file name, size and a public flag.
 * It can be built from raw values with create() or from a FileInfo with fromFileInfo().
 */
package com.norlatro.model.network;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.norlatro.model.FileInfo;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class UploadsBody implements Parcelable {

    @NonNull
    @JsonProperty("contentType")
    public abstract String contentType();

    @NonNull
    @JsonProperty("filename")
    public abstract String filename();

    @JsonProperty("filesize")
    public abstract long filesize();

    /**
     * The JSON key is "public", which is a reserved word in Java, so the accessor is named
     * publicAccess instead.
     */
    @JsonProperty("public")
    public abstract boolean publicAccess();

    @JsonCreator
    public static UploadsBody create(
            @NonNull @JsonProperty("contentType") String contentType,
            @NonNull @JsonProperty("filename") String filename,
            @JsonProperty("filesize") long fileSize,
            @JsonProperty("public") boolean publicAccess) {

        return new AutoParcel_UploadsBody(contentType, filename, fileSize, publicAccess);

    }

    public static UploadsBody fromFileInfo(
            @NonNull FileInfo fileInfo,
            boolean publicAccess) {

        // Maps mimeType() to contentType, name() to filename, and size().bytes() to filesize.
        return UploadsBody.create(fileInfo.mimeType(), fileInfo.name(), fileInfo.size().bytes(),
                publicAccess);

    }

}
