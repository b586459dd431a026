/*
 * Immutable holder for the single url attribute of a weblink tag, with value equality, hashing and
 * Parcel support. Since the constructor rejects a null url, url() never returns null and equals
 * and hashCode can call it directly.
 */
package com.norlatro.internal.xml;

import android.os.Parcel;

final class AutoParcel_FeedXmlReader_WebLink extends FeedXmlReader.WebLink {

    public static final Creator<AutoParcel_FeedXmlReader_WebLink> CREATOR = new Creator<AutoParcel_FeedXmlReader_WebLink>() {
        @Override
        public AutoParcel_FeedXmlReader_WebLink createFromParcel(Parcel in) {
            return new AutoParcel_FeedXmlReader_WebLink(in);
        }

        @Override
        public AutoParcel_FeedXmlReader_WebLink[] newArray(int size) {
            return new AutoParcel_FeedXmlReader_WebLink[size];
        }
    };

    private static final ClassLoader CL = AutoParcel_FeedXmlReader_WebLink.class.getClassLoader();

    AutoParcel_FeedXmlReader_WebLink(
            String url) {
        // FeedXmlReader.WebLink.fromMap passes the weblink attribute's value here, so a weblink
        // tag without that attribute fails with NullPointerException.
        if (url == null) {
            throw new NullPointerException("Null url");
        }
        this.url = url;
    }

    private final String url;
    @Override protected String url() {
        return url;
    }

    @Override
    public String toString() {
        return "WebLink{"
                + "url=" + url
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeedXmlReader.WebLink) {
            FeedXmlReader.WebLink that = (FeedXmlReader.WebLink) o;
            return (this.url.equals(that.url()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With one field the hash is 1000003 xor url.hashCode(); for url "a" (hash 97) that gives
        // 999970.
        int h = 1;
        h *= 1000003;
        h ^= this.url.hashCode();
        return h;
    }

    private AutoParcel_FeedXmlReader_WebLink(Parcel in) {
        // Reads back the one value writeToParcel wrote and sends it through the null-checking
        // constructor.
        this(
            (String) in.readValue(CL)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
