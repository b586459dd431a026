/*
 * Immutable string tag that Jackson writes as the bare string rather than as an object, and that
 * travels through a Parcel as one string. The constructor rejects null, so value, toString and
 * hashCode use it without checks.
 */
package com.norlatro.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonValue;

final class AutoParcel_Tag extends Tag {

    private final String value;

    AutoParcel_Tag(
            String value) {
        if (value == null) {
            throw new NullPointerException("Null value");
        }
        this.value = value;
    }

    @JsonValue
    @Override
    public String value() {
        return value;
    }

    @Override
    public String toString() {
        return "Tag{"
                + "value=" + value
                + "}";
    }

    @Override
    public int hashCode() {
        // The hash is (1 * 1000003) ^ value.hashCode(), the same multiply-then-XOR step used for
        // SubtasksInfo.
        int h = 1;
        h *= 1000003;
        h ^= value.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcel_Tag> CREATOR = new Parcelable.Creator<AutoParcel_Tag>() {
        @Override
        public AutoParcel_Tag createFromParcel(Parcel in) {
            return new AutoParcel_Tag(in);
        }

        @Override
        public AutoParcel_Tag[] newArray(int size) {
            return new AutoParcel_Tag[size];
        }
    };

    /**
     * Reads the single string written by writeToParcel; a null read fails the constructor's null
     * check.
     */
    private AutoParcel_Tag(Parcel in) {
        this(
                (String) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final ClassLoader CL = AutoParcel_Tag.class.getClassLoader();

}
