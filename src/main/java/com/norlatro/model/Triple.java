/*
 * Parcelable holder of three values of independent types, built through create so one object can
 * carry mixed results between Android components.
 */
package com.norlatro.model;

import android.os.Parcelable;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class Triple<Fi, S, T> implements Parcelable
{
    public abstract Fi first();
    public abstract S second();
    public abstract T third();

    public static <Fi, S, T> Triple<Fi, S, T> create(Fi first, S second, T third)
    {
        return new AutoParcel_Triple<>(first, second, third);
    }
}
