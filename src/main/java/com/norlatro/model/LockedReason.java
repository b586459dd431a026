/*
 * Reason an item is locked. NONE has a null wire value, so it serializes as JSON null.
 */
package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum LockedReason {

    NONE(null), MEMBER_LIMIT("MEMBER_LIMIT");

    private final String value;

    private LockedReason(String value) {
        this.value = value;
    }

    @JsonValue
    public String value() {
        return value;
    }

    @JsonCreator
    public static LockedReason forValue(String value) {
        return forValue(value, NONE);
    }

    public static LockedReason forValue(String value, LockedReason defaultValue) {
        if (null == value) {
            // Null always maps to NONE, even when a different default is passed.
            return NONE;
        }
        for (LockedReason type : values()) {
            // NONE is skipped because its value is null; unknown strings fall through to
            // defaultValue.
            if (type.value != null && type.value.equals(value)) {
                return type;
            }
        }
        return defaultValue;
    }

}
