package com.norlatro.model.task;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;

import auto.parcel.AutoParcel;

/**
 * A task tag; its JSON form is the bare string. Tags with the same text are equal and sort by text.
 */
@AutoParcel
public abstract class Tag implements Parcelable, Comparable<Tag> {
    public abstract String value();

    @JsonCreator
    public static Tag create(String value) {
        return new AutoParcel_Tag(value);
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof Tag && value().equals(((Tag) o).value()));
    }

    @Override
    public int compareTo(Tag another) {
        return value().compareTo(another.value());
    }
}
