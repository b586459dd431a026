/*
 * Immutable parcelable 2D coordinate with double x and y, read from and written to the JSON
 * properties "x" and "y" through create.
 */
package com.norlatro.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class Position implements Parcelable {
    @JsonProperty("x")
    public abstract double x();

    @JsonProperty("y")
    public abstract double y();

    @JsonCreator
    public static Position create(@JsonProperty("x") double x,
                                  @JsonProperty("y") double y) {
        return new AutoParcel_Position(x, y);
    }
}
