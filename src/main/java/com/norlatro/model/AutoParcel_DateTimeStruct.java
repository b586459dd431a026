/*
 * Immutable value type holding a Joda DateTime and two flags, written to JSON through the
 * @JsonProperty accessors and passed between Android components through a Parcel. The private
 * Parcel constructor reads fields in the same order writeToParcel writes them. Both creation
 * routes end in the checking constructor, so date can never be null.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

final class AutoParcel_DateTimeStruct extends DateTimeStruct {

    /**
     * Android looks up this static field to rebuild instances from a Parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<AutoParcel_DateTimeStruct> CREATOR = new Parcelable.Creator<AutoParcel_DateTimeStruct>() {
        @Override
        public AutoParcel_DateTimeStruct createFromParcel(Parcel in) {
            return new AutoParcel_DateTimeStruct(in);
        }

        @Override
        public AutoParcel_DateTimeStruct[] newArray(int size) {
            return new AutoParcel_DateTimeStruct[size];
        }
    };
    /**
     * Given to readValue so nested values are resolved with this class's loader.
     */
    private static final ClassLoader CL = AutoParcel_DateTimeStruct.class.getClassLoader();
    private final DateTime date;
    private final boolean hasTime;
    private final boolean hideTime;

    AutoParcel_DateTimeStruct(DateTime date, boolean hasTime, boolean hideTime) {
        if (date == null) throw new NullPointerException("Null date");
        this.date = date;
        this.hasTime = hasTime;
        this.hideTime = hideTime;
    }

    @Override
    @JsonProperty("date")
    public DateTime date() {
        return date;
    }

    @Override
    @JsonProperty("hasTime")
    public boolean hasTime() {
        return hasTime;
    }

    @Override
    @JsonProperty("hideTime")
    public boolean hideTime() {
        return hideTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DateTimeStruct) {
            DateTimeStruct that = (DateTimeStruct) o;
            // Compares against any DateTimeStruct through its accessors, so a different
            // implementation with equal fields counts as equal.
            return (this.date.equals(that.date())) && (this.hasTime == that.hasTime()) && (this.hideTime == that.hideTime());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.date.hashCode();
        h *= 1000003;
        h ^= this.hasTime ? 1231 : 1237;
        h *= 1000003;
        // Gives the same result as hideTime ? 1231 : 1237, the Boolean.hashCode constants, so true
        // still mixes in 1231.
        h ^= !this.hideTime ? 1237 : 1231;
        return h;
    }

    private AutoParcel_DateTimeStruct(Parcel in) {
        // Unboxing the two Booleans needs each read value to be a non-null Boolean; a null in
        // either slot throws NullPointerException here.
        this((DateTime) in.readValue(CL),
                (Boolean) in.readValue(CL),
                (Boolean) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(date);
        dest.writeValue(hasTime);
        dest.writeValue(hideTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
