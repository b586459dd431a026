/*
 * Immutable upload request made of a required content type, a required file name, a long file size
 * and a boolean flag. Jackson reads the flag under the key public and the other fields under
 * matching keys. Parceling writes the four values in declaration order, boxing the primitives, and
 * the private Parcel constructor reads them back in that order and unboxes them. equals and
 * hashCode cover all four fields.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_UploadsBody extends UploadsBody {

    public static final Parcelable.Creator<AutoParcel_UploadsBody> CREATOR =
            new Parcelable.Creator<AutoParcel_UploadsBody>()
    {

        @Override
        public AutoParcel_UploadsBody createFromParcel(Parcel in) {
            return new AutoParcel_UploadsBody(in);
        }

        @Override
        public AutoParcel_UploadsBody[] newArray(int size) {
            return new AutoParcel_UploadsBody[size];
        }
    };
    private static final ClassLoader CL = AutoParcel_UploadsBody.class.getClassLoader();

    private final String contentType;
    private final String filename;
    /**
     * filesize is not validated, so zero and negative values are accepted.
     */
    private final long filesize;
    private final boolean publicAccess;

    AutoParcel_UploadsBody(
            String contentType,
            String filename,
            long filesize,
            boolean publicAccess) {
        if (contentType == null) {
            throw new NullPointerException("Null contentType");
        }
        this.contentType = contentType;
        if (filename == null) {
            throw new NullPointerException("Null filename");
        }
        this.filename = filename;
        this.filesize = filesize;
        this.publicAccess = publicAccess;
    }

    @Override
    @JsonProperty("contentType")
    public String contentType() {
        return contentType;
    }

    @Override
    @JsonProperty("filename")
    public String filename() {
        return filename;
    }

    @Override
    @JsonProperty("filesize")
    public long filesize() {
        return filesize;
    }

    /**
     * public is a Java keyword and cannot be used as a method name. The annotation maps
     * publicAccess to that JSON key.
     */
    @Override
    @JsonProperty("public")
    public boolean publicAccess() {
        return publicAccess;
    }

    @Override
    public String toString() {
        return "UploadsBody{"
                + "contentType=" + contentType
                + ", filename=" + filename
                + ", filesize=" + filesize
                + ", publicAccess=" + publicAccess
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UploadsBody) {
            UploadsBody that = (UploadsBody) o;
            return contentType.equals(that.contentType())
                    && filename.equals(that.filename())
                    && filesize == that.filesize()
                    && publicAccess == that.publicAccess();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= contentType.hashCode();
        h *= 1000003;
        h ^= filename.hashCode();
        h *= 1000003;
        // The long is folded to 32 bits the same way Long.hashCode does it. For example, with
        // filesize 4294967297 (2^32 + 1), (filesize >>> 32) is 1. XORing that with the value gives
        // 2^32, whose low 32 bits are 0, so h keeps its value after the cast.
        h = (int) (h ^ ((filesize >>> 32) ^ filesize));
        h *= 1000003;
        h ^= publicAccess ? 1231 : 1237;
        return h;
    }

    /**
     * filesize and publicAccess come back as boxed Long and Boolean and are unboxed into the
     * primitive parameters. The two strings still go through the constructor's null checks.
     */
    private AutoParcel_UploadsBody(Parcel in) {
        this(
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (Long) in.readValue(CL),
                (Boolean) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(contentType());
        dest.writeValue(filename());
        dest.writeValue(filesize());
        dest.writeValue(publicAccess());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
