/*
 * Describes a chosen file, with id, MIME type, name, size and uri, as a parcelable value.
 */
package com.norlatro.model;

import android.net.Uri;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.annotation.NotNull;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class FileInfo implements Parcelable {

    public abstract Id id();

    public abstract String mimeType();

    public abstract String name();

    public abstract FileSize size();

    public abstract Uri uri();

    @NotNull
    public static FileInfo create(FileSize fileSize, String name, String mimeType, Uri uri) {
        // Each call draws a new random Id, so two infos built for the same uri still differ; the
        // arguments follow the property order.
        return new AutoParcel_FileInfo(Id.random(), mimeType, name, fileSize, uri);
    }

}
