/*
 * Two options, DO_NOTHING and ARCHIVE_TASK_IMMEDIATELY, each serialized to JSON as its string
 * code; Jackson reads a code through forValue, which falls back to DO_NOTHING for null or
 * unmatched codes.
 */
package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum CompleteTaskBehaviour {

    DO_NOTHING("DO_NOTHING"),
    ARCHIVE_TASK_IMMEDIATELY("ARCHIVE_TASK_IMMEDIATELY");

    private final String value;

    CompleteTaskBehaviour(String value) {
        this.value = value;
    }

    @JsonValue
    public String value() { return this.value; }

    @JsonCreator
    public static CompleteTaskBehaviour forValue(String value) { return forValue(value, DO_NOTHING); }

    /**
     * Exact, case-sensitive match on the code; this form lets callers choose a fallback other than
     * DO_NOTHING, including null.
     */
    public static CompleteTaskBehaviour forValue(String value, CompleteTaskBehaviour defaultValue) {
        if (value != null) {
            for (CompleteTaskBehaviour type : CompleteTaskBehaviour.values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
        }
        return defaultValue;
    }
}
