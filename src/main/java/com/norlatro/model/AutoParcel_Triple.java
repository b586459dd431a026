/*
 * Immutable generic triple of three values of any type, each of which may be null. It compares and
 * hashes on all three values and travels in a Parcel by writing first, second and third in order,
 * then reading them back in the same order through CREATOR.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_Triple<Fi, S, T> extends Triple<Fi, S, T> {

    private final Fi first;
    private final S second;
    private final T third;

    AutoParcel_Triple(
            Fi first,
            S second,
            T third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Fi first() {
        return first;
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
        return "Triple{"
                + "first=" + first + ", "
                + "second=" + second + ", "
                + "third=" + third
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Type parameters are erased, so only the values are compared; triples holding equal
        // values are equal however their types were declared.
        if (o instanceof Triple) {
            Triple<?, ?, ?> that = (Triple<?, ?, ?>) o;
            return ((this.first == null) ? (that.first() == null) : this.first.equals(that.first()))
                    && ((this.second == null) ? (that.second() == null) : this.second.equals(that.second()))
                    && ((this.third == null) ? (that.third() == null) : this.third.equals(that.third()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // When all three values are null every XOR adds 0, so the result is 1000003 multiplied by
        // itself three times, wrapped to int.
        int h = 1;
        h *= 1000003;
        h ^= (first == null) ? 0 : first.hashCode();
        h *= 1000003;
        h ^= (second == null) ? 0 : second.hashCode();
        h *= 1000003;
        h ^= (third == null) ? 0 : third.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcel_Triple> CREATOR
            = new Parcelable.Creator<AutoParcel_Triple>() {
        @Override
        public AutoParcel_Triple createFromParcel(Parcel in) {
            return new AutoParcel_Triple<>(in);
        }

        @Override
        public AutoParcel_Triple[] newArray(int size) {
            return new AutoParcel_Triple[size];
        }
    };

    private AutoParcel_Triple(Parcel in) {
        this(
                (Fi) in.readValue(CL),
                (S) in.readValue(CL),
                (T) in.readValue(CL)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(first);
        dest.writeValue(second);
        dest.writeValue(third);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final ClassLoader CL = AutoParcel_Triple.class.getClassLoader();
}
