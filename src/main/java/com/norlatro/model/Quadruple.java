/*
 * Immutable parcelable holder of four independently typed values.
 */
package com.norlatro.model;

import android.os.Parcelable;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class Quadruple<Fi, S, T, Fo> implements Parcelable {
    public abstract Fi first();

    public abstract Fo fourth();

    public abstract S second();

    public abstract T third();

    public static <Fi, S, T, Fo> Quadruple<Fi, S, T, Fo> create(Fi first, S second, T third, Fo fourth) {
        // The generated constructor follows accessor declaration order, which is first, fourth,
        // second, third, so the arguments are reordered here.
        return new AutoParcel_Quadruple<>(first, fourth, second, third);
    }
}
