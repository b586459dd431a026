/*
 * Abstract Jackson and Parcelable model of a permission decision: a required PermissionValue plus
 * an optional reason. Instances are built through create, which Jackson also uses as its factory.
 */
package com.norlatro.model.permission;

import android.os.Parcelable;

import com.norlatro.model.PermissionValue;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class Permission implements Parcelable {

    private static final String NO_VALUE = "NO_VALUE_FOR_KEY";

    @JsonCreator
    public static Permission create(@JsonProperty("reason")
                                           String reason,
                                    @JsonProperty("value")
                                           PermissionValue value) throws IllegalStateException {
        // A null value is rejected here with IllegalStateException, before the concrete
        // constructor's own null check could throw NullPointerException.
        if(value == null) throw new IllegalStateException("value cannot be null!");
        return new AutoParcel_Permission(reason, value);
    }

    @JsonProperty("reason") public abstract String reason();
    @JsonProperty("value") public abstract PermissionValue value();

    /**
     * Compares by reference, so it matches only the identical PermissionValue instance.
     */
    public final boolean is(PermissionValue value){
        return value() == value;
    }

    public static Permission no(){
        return create(NO_VALUE, PermissionValue.NO);
    }
}
