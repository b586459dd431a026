/*
 * Immutable parcelable repeat rule made of a frequency count, a start and a unit type. A missing
 * type defaults to DAY in create. text builds an English label from the count and the unit's
 * localized name.
 */
package com.norlatro.model;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class Repeats implements Parcelable {
    @JsonProperty("frequency")
    public abstract long frequency();

    @JsonProperty("start")
    public abstract DateTimeStruct start();

    @JsonProperty("type")
    public abstract RepeatsType type();

    @JsonIgnore
    @SuppressLint("DefaultLocale")
    public final String text(Context context) {
        // A frequency above 1 is printed with a trailing space and a plural unit. For example, 3
        // with WEEK gives "Every 3 weeks" if the week label reads "Week", while 1 or less gives
        // "Every week".
        return String.format("Every %s%s",
                frequency() > 1 ? String.valueOf(frequency())+" " : "",
                type().text(context, frequency()));
    }

    @JsonCreator
    public static Repeats create(@JsonProperty("type") RepeatsType type,
                                 @JsonProperty("frequency") long frequency,
                                 @JsonProperty("start") DateTimeStruct start) {
        // A null type from JSON becomes DAY, so type() never returns null for instances built
        // here.
        return new AutoParcel_Repeats(frequency, start, type != null ? type : RepeatsType.DAY);
    }
}
