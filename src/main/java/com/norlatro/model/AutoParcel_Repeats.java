/*
 * Immutable repeat rule made of a numeric frequency, an optional start DateTimeStruct and a
 * required RepeatsType, for Jackson and Android parcels. Only type is checked for null; start may
 * be absent and is treated as null in equals and hashCode. The parcel carries frequency, start and
 * type in the order the constructor takes them.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_Repeats extends Repeats {
    private static final ClassLoader CL = AutoParcel_Repeats.class.getClassLoader();
    public static final Parcelable.Creator<AutoParcel_Repeats> CREATOR = new Parcelable.Creator<AutoParcel_Repeats>() {
        @Override
        public AutoParcel_Repeats createFromParcel(Parcel in) {
            return new AutoParcel_Repeats(in);
        }

        @Override
        public AutoParcel_Repeats[] newArray(int size) {
            return new AutoParcel_Repeats[size];
        }
    };
    private final long frequency;
    private final DateTimeStruct start;
    private final RepeatsType type;

    AutoParcel_Repeats(
            long frequency,
            DateTimeStruct start,
            RepeatsType type) {
        this.frequency = frequency;
        this.start = start;
        // type is the only required value, which is why equals and hashCode call methods on it
        // without a guard.
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
    }

    @JsonProperty("frequency")
    @Override
    public long frequency() {
        return frequency;
    }

    @JsonProperty("start")
    @Override
    public DateTimeStruct start() {
        return start;
    }

    @JsonProperty("type")
    @Override
    public RepeatsType type() {
        return type;
    }

    @Override
    public String toString() {
        return "Repeats{"
                + "frequency=" + frequency
                + ", start=" + start
                + ", type=" + type
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Repeats) {
            Repeats that = (Repeats) o;
            return (this.frequency == that.frequency())
                    && ((this.start == null) ? (that.start() == null) : this.start.equals(that.start()))
                    && (this.type.equals(that.type()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit frequency into the int hash by XORing its high half into its low half.
        // For a frequency of 1L << 32 this gives 0x100000001, whose low 32 bits are 1.
        h ^= (frequency >>> 32) ^ frequency;
        h *= 1000003;
        h ^= (start == null) ? 0 : this.start.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        return h;
    }

    private AutoParcel_Repeats(Parcel in) {
        // The Long read from the parcel is unboxed into the long frequency parameter, and values
        // are read in the same order writeToParcel writes them.
        this(
                (Long) in.readValue(CL),
                (DateTimeStruct) in.readValue(CL),
                (RepeatsType) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.frequency);
        dest.writeValue(this.start);
        dest.writeValue(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
