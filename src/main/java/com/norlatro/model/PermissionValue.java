/*
 * Converts between five permission values and their JSON strings, with strict parsing that has no
 * fallback constant.
 */
package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;

public enum PermissionValue {
    YES("YES"), ADDED_BY("ADDED_BY"), CREATED_BY("CREATED_BY"), LOGGED_IN_USER("LOGGED_IN_USER"), NO("NO");

    private final String value;

    PermissionValue(String value) {
        this.value = value;
    }

    @JsonValue
    public String value() {
        return value;
    }

    @JsonCreator
    public static PermissionValue forValue(String value) throws IllegalStateException {
        // A null or unmatched string throws IllegalStateException, so Jackson deserialization of
        // an unknown value fails instead of defaulting. The message lists every constant by name.
        if(value == null) { throw new IllegalStateException("value cannot be null!"); }
        for(PermissionValue pValue : PermissionValue.values()) {
            if(pValue.value().equals(value)) {
                return pValue;
            }
        }
        throw new IllegalStateException(String.format("'%s' is unknown! Must be one of [%s]",
                value, Arrays.toString(PermissionValue.values())));
    }
}
