/*
 * Two checklist states whose string codes are their JSON form; Jackson reads a code through
 * forValue, which maps null or any unrecognised code, including a different letter case, to
 * NOT_STARTED.
 */
package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ChecklistStatus {

    NOT_STARTED("NOT_STARTED"),
    COMPLETED("COMPLETED");

    private final String value;

    ChecklistStatus(String value) {
        this.value = value;
    }

    @JsonValue
    public String value() { return this.value; }

    @JsonCreator
    public static ChecklistStatus forValue(String value) { return forValue(value, NOT_STARTED); }

    /**
     * Returns defaultValue when no code matches exactly.
     */
    public static ChecklistStatus forValue(String value, ChecklistStatus defaultValue) {
        if (value != null) {
            for (ChecklistStatus type : ChecklistStatus.values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
        }
        return defaultValue;
    }
}
