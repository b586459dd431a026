/*
 * Immutable generic holder of four values of independent types. It compares, hashes and parcels
 * them in the field order first, fourth, second, third. Any of the values may be null. equals
 * accepts any Quadruple and compares position by position, and the Parcel constructor casts each
 * value it reads to its type parameter.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_Quadruple<Fi, S, T, Fo> extends Quadruple<Fi, S, T, Fo> {
    private static final ClassLoader CL = AutoParcel_Quadruple.class.getClassLoader();
    /**
     * The creator uses the raw type because a static field cannot use the class's type parameters;
     * the element types are known only to callers.
     */
    public static final Parcelable.Creator<AutoParcel_Quadruple> CREATOR = new Parcelable.Creator<AutoParcel_Quadruple>() {
        @Override
        public AutoParcel_Quadruple createFromParcel(Parcel in) {
            return new AutoParcel_Quadruple<>(in);
        }

        @Override
        public AutoParcel_Quadruple[] newArray(int size) {
            return new AutoParcel_Quadruple[size];
        }
    };
    /**
     * Fields are declared and passed in the order first, fourth, second, third. The constructor's
     * parameters follow this same order, so callers must pass the fourth value as the second
     * argument.
     */
    private final Fi first;
    private final Fo fourth;
    private final S second;
    private final T third;

    AutoParcel_Quadruple(
            Fi first,
            Fo fourth,
            S second,
            T third) {
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    @Override
    public Fi first() {
        return first;
    }

    @Override
    public Fo fourth() {
        return fourth;
    }

    @Override
    public S second() {
        return second;
    }

    @Override
    public T third() {
        return third;
    }

    @Override
    public String toString() {
        return "Quadruple{"
                + "first=" + first
                + ", fourth=" + fourth
                + ", second=" + second
                + ", third=" + third
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof Quadruple) {
            Quadruple<?, ?, ?, ?> that = (Quadruple<?, ?, ?, ?>) o;
            return ((this.first == null) ? (that.first() == null) : this.first.equals(that.first()))
                    && ((this.fourth == null) ? (that.fourth() == null) : this.fourth.equals(that.fourth()))
                    && ((this.second == null) ? (that.second() == null) : this.second.equals(that.second()))
                    && ((this.third == null) ? (that.third() == null) : this.third.equals(that.third()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (first == null) ? 0 : this.first.hashCode();
        h *= 1000003;
        h ^= (fourth == null) ? 0 : this.fourth.hashCode();
        h *= 1000003;
        h ^= (second == null) ? 0 : this.second.hashCode();
        h *= 1000003;
        h ^= (third == null) ? 0 : this.third.hashCode();
        return h;
    }

    /**
     * The casts to type parameters are unchecked and erased at run time, so a value of the wrong
     * type only shows up where a caller uses it as its declared type. The reading order matches
     * writeToParcel.
     */
    private AutoParcel_Quadruple(Parcel in) {
        this(
                (Fi) in.readValue(CL),
                (Fo) in.readValue(CL),
                (S) in.readValue(CL),
                (T) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must stay in step with the Parcel constructor's parameter order, not
        // with the accessor names.
        dest.writeValue(this.first);
        dest.writeValue(this.fourth);
        dest.writeValue(this.second);
        dest.writeValue(this.third);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
