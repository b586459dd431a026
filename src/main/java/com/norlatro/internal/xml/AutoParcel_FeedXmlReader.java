/*
 * Holds the two values a FeedXmlReader needs, a provider of pull parsers and the list of spans
 * still open during a parse, and gives them value equality and Parcel support. The constructor
 * rejects null for both, so the accessors, equals and hashCode never meet null. writeToParcel
 * writes the fields in declaration order, and the private Parcel constructor reads them back in
 * that order and passes them through the checked constructor.
 */
package com.norlatro.internal.xml;

import android.os.Parcel;

import java.util.List;

import javax.inject.Provider;

import org.xmlpull.v1.XmlPullParser;

final class AutoParcel_FeedXmlReader extends FeedXmlReader {

    /**
     * Android calls this to rebuild instances from a Parcel; it defers to the private Parcel
     * constructor.
     */
    public static final Creator<AutoParcel_FeedXmlReader> CREATOR = new Creator<AutoParcel_FeedXmlReader>() {
        @Override
        public AutoParcel_FeedXmlReader createFromParcel(Parcel in) {
            return new AutoParcel_FeedXmlReader(in);
        }

        @Override
        public AutoParcel_FeedXmlReader[] newArray(int size) {
            return new AutoParcel_FeedXmlReader[size];
        }
    };

    /**
     * Passed to readValue so that classes known to this app's class loader can be resolved while
     * unparcelling.
     */
    private static final ClassLoader CL = AutoParcel_FeedXmlReader.class.getClassLoader();

    AutoParcel_FeedXmlReader(
            Provider<XmlPullParser> pullParser,
            List<Object> spans) {
        if (pullParser == null) {
            throw new NullPointerException("Null pullParser");
        }
        this.pullParser = pullParser;
        if (spans == null) {
            throw new NullPointerException("Null spans");
        }
        this.spans = spans;
    }

    private final Provider<XmlPullParser> pullParser;
    @Override protected Provider<XmlPullParser> pullParser() {
        return pullParser;
    }

    private final List<Object> spans;
    @Override protected List<Object> spans() {
        return spans;
    }

    @Override
    public String toString() {
        return "FeedXmlReader{"
                + "pullParser=" + pullParser
                + ", spans=" + spans
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FeedXmlReader) {
            FeedXmlReader that = (FeedXmlReader) o;
            // Compares through the other object's accessors, so any FeedXmlReader with equal
            // fields counts as equal, whatever its concrete class.
            return (this.pullParser.equals(that.pullParser()))
                    && (this.spans.equals(that.spans()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each field is folded in by multiplying the running value by 1000003 and then xoring in
        // the field's hash, so the order of fields changes the result.
        h *= 1000003;
        h ^= this.pullParser.hashCode();
        h *= 1000003;
        h ^= this.spans.hashCode();
        return h;
    }

    /**
     * The reads must follow the order writeToParcel writes; swapping them would hand each value to
     * the wrong cast.
     */
    private AutoParcel_FeedXmlReader(Parcel in) {
        this(
            (Provider<XmlPullParser>) in.readValue(CL),
            (List<Object>) in.readValue(CL)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.pullParser);
        dest.writeValue(this.spans);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
