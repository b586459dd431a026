package com.norlatro.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.UUID;

import auto.parcel.AutoParcel;

/**
 * Identifier of every entity. The JSON form is the bare id string, and toString() gives the same
 * raw value, so an Id can go straight into paths, tags and queries. The empty id has the value ""
 * and is stored in the database as NULL.
 */
@AutoParcel
public abstract class Id implements Parcelable {
    private static final Id EMPTY = new AutoParcel_Id("", null);

    @JsonValue
    public abstract String value();

    public abstract Object extra();

    /**
     * A null value gives the empty id, so a missing column or preference reads as empty.
     */
    @JsonCreator
    public static Id create(String value) {
        return value == null || value.isEmpty() ? EMPTY : new AutoParcel_Id(value, null);
    }

    public static Id empty() {
        return EMPTY;
    }

    public static Id random() {
        return new AutoParcel_Id(UUID.randomUUID().toString(), null);
    }

    public boolean isEmpty() {
        return value().isEmpty();
    }

    /**
     * The value kept in the database: NULL for the empty id.
     */
    public String valueDB() {
        return isEmpty() ? null : value();
    }

    /**
     * Same id value, whatever the extra; false for null.
     */
    public boolean is(Id other) {
        return other != null && value().equals(other.value());
    }

    public boolean is(String otherValue) {
        return value().equals(otherValue);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Id) {
            Id that = (Id) o;
            return (this.value().equals(that.value()))
                    && ((this.extra() == null) ? (that.extra() == null) : this.extra().equals(that.extra()));
        }
        return false;
    }

    @Override
    public String toString() {
        return value();
    }
}
