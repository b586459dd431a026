/*
 * Holds four nullable values (two strings, a MatchObject and a Boolean) as an immutable
 * Placeholder that Jackson reads through the annotated accessors and that Android can pass in a
 * Parcel. The constructor stores the values without checks. equals and hashCode use all four
 * fields and treat null as a value of its own. writeToParcel and the Parcel constructor must move
 * the fields in the same order (matchKey, matchObject, matchValue, push) so that a round trip
 * rebuilds an equal object.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_Placeholder extends Placeholder {
    /**
     * Class loader given to readValue so that values of this package's own types, such as
     * MatchObject, can be resolved when the object is unparcelled.
     */
    private static final ClassLoader CL = AutoParcel_Placeholder.class.getClassLoader();
    /**
     * Creator that the Android runtime finds by the field name CREATOR, used to rebuild instances
     * from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<AutoParcel_Placeholder> CREATOR = new Parcelable.Creator<AutoParcel_Placeholder>() {
        @Override
        public AutoParcel_Placeholder createFromParcel(Parcel in) {
            return new AutoParcel_Placeholder(in);
        }

        @Override
        public AutoParcel_Placeholder[] newArray(int size) {
            return new AutoParcel_Placeholder[size];
        }
    };
    private final String matchKey;
    private final MatchObject matchObject;
    private final String matchValue;
    private final Boolean push;

    AutoParcel_Placeholder(
            String matchKey,
            MatchObject matchObject,
            String matchValue,
            Boolean push) {
        this.matchKey = matchKey;
        this.matchObject = matchObject;
        this.matchValue = matchValue;
        this.push = push;
    }

    @JsonProperty("matchKey")
    @Override
    public String matchKey() {
        return matchKey;
    }

    @JsonProperty("matchObject")
    @Override
    public MatchObject matchObject() {
        return matchObject;
    }

    @JsonProperty("matchValue")
    @Override
    public String matchValue() {
        return matchValue;
    }

    @JsonProperty("push")
    @Override
    public Boolean push() {
        return push;
    }

    @Override
    public String toString() {
        return "Placeholder{"
                + "matchKey=" + matchKey
                + ", matchObject=" + matchObject
                + ", matchValue=" + matchValue
                + ", push=" + push
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Placeholder) {
            Placeholder that = (Placeholder) o;
            return ((this.matchKey == null) ? (that.matchKey() == null) : this.matchKey.equals(that.matchKey()))
                    && ((this.matchObject == null) ? (that.matchObject() == null) : this.matchObject.equals(that.matchObject()))
                    && ((this.matchValue == null) ? (that.matchValue() == null) : this.matchValue.equals(that.matchValue()))
                    && ((this.push == null) ? (that.push() == null) : this.push.equals(that.push()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field's hash, using 0 for null. Field
        // order therefore matters, and int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= (matchKey == null) ? 0 : this.matchKey.hashCode();
        h *= 1000003;
        h ^= (matchObject == null) ? 0 : this.matchObject.hashCode();
        h *= 1000003;
        h ^= (matchValue == null) ? 0 : this.matchValue.hashCode();
        h *= 1000003;
        h ^= (push == null) ? 0 : this.push.hashCode();
        return h;
    }

    /**
     * Reads the four values in exactly the order writeToParcel writes them. If either side were
     * reordered, a value would land in the wrong field or fail its cast.
     */
    private AutoParcel_Placeholder(Parcel in) {
        this(
                (String) in.readValue(CL),
                (MatchObject) in.readValue(CL),
                (String) in.readValue(CL),
                (Boolean) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.matchKey);
        dest.writeValue(this.matchObject);
        dest.writeValue(this.matchValue);
        dest.writeValue(this.push);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
