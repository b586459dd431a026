/*
 * Immutable description of a file (id, MIME type, name, size and content Uri) that can be written
 * to and rebuilt from an Android Parcel. Every field is required: the package-private constructor
 * rejects nulls, and the Parcel constructor delegates to it, so a parcel carrying a null fails on
 * read with NullPointerException. equals and hashCode cover all five fields, so two instances with
 * the same Uri but different names are not equal.
 */
package com.norlatro.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_FileInfo extends FileInfo {

    public static final Parcelable.Creator<AutoParcel_FileInfo> CREATOR = new Parcelable.Creator<AutoParcel_FileInfo>() {
        @Override
        public AutoParcel_FileInfo createFromParcel(Parcel in) {
            return new AutoParcel_FileInfo(in);
        }

        @Override
        public AutoParcel_FileInfo[] newArray(int size) {
            return new AutoParcel_FileInfo[size];
        }
    };
    /**
     * Class loader handed to readValue so nested Parcelable values such as Id and FileSize can be
     * found.
     */
    private static final ClassLoader CL = AutoParcel_FileInfo.class.getClassLoader();
    private final Id id;
    private final String mimeType;
    private final String name;
    private final FileSize size;
    private final Uri uri;

    /**
     * Checks run in field order, so when several arguments are null the message names the first
     * one, for example "Null id".
     */
    AutoParcel_FileInfo(Id id, String mimeType, String name, FileSize size, Uri uri) {
        if (id == null) throw new NullPointerException("Null id");
        this.id = id;
        if (mimeType == null) throw new NullPointerException("Null mimeType");
        this.mimeType = mimeType;
        if (name == null) throw new NullPointerException("Null name");
        this.name = name;
        if (size == null) throw new NullPointerException("Null size");
        this.size = size;
        if (uri == null) throw new NullPointerException("Null uri");
        this.uri = uri;
    }

    @Override
    public Id id() {
        return id;
    }

    @Override
    public String mimeType() {
        return mimeType;
    }

    @Override
    public String name() {
        return name;
    }

    @Override
    public FileSize size() {
        return size;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    @Override
    public String toString() {
        return "FileInfo{"
                + "id=" + id + ", "
                + "mimeType=" + mimeType + ", "
                + "name=" + name + ", "
                + "size=" + size + ", "
                + "uri=" + uri
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FileInfo) {
            FileInfo that = (FileInfo) o;
            return (this.id.equals(that.id()))
                    && (this.mimeType.equals(that.mimeType()))
                    && (this.name.equals(that.name()))
                    && (this.size.equals(that.size()))
                    && (this.uri.equals(that.uri()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's
        // hash, so field order affects the result.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.mimeType.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.size.hashCode();
        h *= 1000003;
        h ^= this.uri.hashCode();
        return h;
    }

    private AutoParcel_FileInfo(Parcel in) {
        // Reads must follow the exact order writeToParcel uses; swapping mimeType and name here
        // would silently exchange them, since both are Strings and both casts succeed.
        this((Id) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (FileSize) in.readValue(CL),
                (Uri) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes defines the parcel layout the private constructor reads back;
        // Id and FileSize go through writeValue as Parcelable values.
        dest.writeValue(id);
        dest.writeValue(mimeType);
        dest.writeValue(name);
        dest.writeValue(size);
        dest.writeValue(uri);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
