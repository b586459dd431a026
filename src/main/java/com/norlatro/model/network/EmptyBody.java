/*
 * Represents a message with no properties. create() is the factory Jackson and callers use, and
 * the protected constructor limits direct construction to subclasses such as the generated one.
 */
package com.norlatro.model.network;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonInclude;

import auto.parcel.AutoParcel;

@AutoParcel
@JsonInclude(JsonInclude.Include.NON_NULL)
public abstract class EmptyBody implements Parcelable {

    protected EmptyBody() {
    }

    @JsonCreator
    public static EmptyBody create() {

        return new AutoParcel_EmptyBody();

    }

}
