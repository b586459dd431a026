/*
 * Immutable pair of double coordinates that Jackson serialises as x and y and that Android can
 * parcel. Equality and hashing work on the raw bit patterns of the doubles. The parcel carries x
 * and then y as boxed Double values.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_Position extends Position {
    private static final ClassLoader CL = AutoParcel_Position.class.getClassLoader();
    public static final Parcelable.Creator<AutoParcel_Position> CREATOR = new Parcelable.Creator<AutoParcel_Position>() {
        @Override
        public AutoParcel_Position createFromParcel(Parcel in) {
            return new AutoParcel_Position(in);
        }

        @Override
        public AutoParcel_Position[] newArray(int size) {
            return new AutoParcel_Position[size];
        }
    };
    private final double x;
    private final double y;

    AutoParcel_Position(
            double x,
            double y) {
        this.x = x;
        this.y = y;
    }

    @JsonProperty("x")
    @Override
    public double x() {
        return x;
    }

    @JsonProperty("y")
    @Override
    public double y() {
        return y;
    }

    @Override
    public String toString() {
        return "Position{"
                + "x=" + x
                + ", y=" + y
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Position) {
            Position that = (Position) o;
            // Comparing doubleToLongBits instead of using == makes NaN equal to NaN and makes 0.0
            // unequal to -0.0. This keeps equals consistent with hashCode.
            return (Double.doubleToLongBits(this.x) == Double.doubleToLongBits(that.x()))
                    && (Double.doubleToLongBits(this.y) == Double.doubleToLongBits(that.y()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64 bits of the double into the int by XORing the high half into the low half;
        // the compound assignment keeps the low 32 bits. With x and y both 0.0 every bit is 0, so
        // the result is 1000003 * 1000003 wrapped to int, which is -721379959.
        h ^= (Double.doubleToLongBits(x) >>> 32) ^ Double.doubleToLongBits(x);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(y) >>> 32) ^ Double.doubleToLongBits(y);
        return h;
    }

    /**
     * Each Double read from the parcel is unboxed into a double parameter, in the same x-then-y
     * order that writeToParcel uses.
     */
    private AutoParcel_Position(Parcel in) {
        this(
                (Double) in.readValue(CL),
                (Double) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.x);
        dest.writeValue(this.y);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
