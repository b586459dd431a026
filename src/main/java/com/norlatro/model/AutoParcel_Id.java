/*
 * Immutable identifier made of a required String value and an optional extra object. Both
 * accessors are hidden from Jackson, and both fields travel through a Parcel in value-then-extra
 * order.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;

final class AutoParcel_Id extends Id {

    public static final Parcelable.Creator<AutoParcel_Id> CREATOR = new Parcelable.Creator<AutoParcel_Id>() {
        @Override
        public AutoParcel_Id createFromParcel(Parcel in) {
            return new AutoParcel_Id(in);
        }

        @Override
        public AutoParcel_Id[] newArray(int size) {
            return new AutoParcel_Id[size];
        }
    };
    private static final ClassLoader CL = AutoParcel_Id.class.getClassLoader();
    private final String value;
    private final Object extra;

    /**
     * Only value is null-checked; extra may be null.
     */
    AutoParcel_Id(String value, Object extra) {
        if (value == null) throw new NullPointerException("Null value");
        this.value = value;
        this.extra = extra;
    }

    @Override
    @JsonIgnore
    public String value() {
        return value;
    }

    @Override
    @JsonIgnore
    public Object extra() {
        return extra;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.value.hashCode();
        h *= 1000003;
        // A null extra contributes 0, so Ids with the same value and no extra hash alike.
        h ^= (extra == null) ? 0 : this.extra.hashCode();
        return h;
    }

    private AutoParcel_Id(Parcel in) {
        this((String) in.readValue(CL),
                in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value);
        // extra is typed Object, so writeValue accepts it only if it is a kind Parcel can marshal,
        // such as null, a String or a Parcelable; other types throw at runtime.
        dest.writeValue(extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
