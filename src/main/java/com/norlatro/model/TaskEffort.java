/*
 * Three task effort sizes mapped to their JSON strings. Jackson parsing falls back to MEDIUM for a
 * null or unknown string.
 */
package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum TaskEffort {
    SMALL("SMALL"), MEDIUM("MEDIUM"), LARGE("LARGE");

    private final String value;

    TaskEffort(String value) {
        this.value = value;
    }

    @JsonValue
    public String value() {
        return value;
    }

    @JsonCreator
    public static TaskEffort forValue(String value) { return forValue(value, MEDIUM); }

    /**
     * Returns the caller's default, which may be null, when value is null or matches no constant.
     */
    public static TaskEffort forValue(String value, TaskEffort defaultTaskEffort) {
        if(value != null) {
            for(TaskEffort effort : TaskEffort.values()) {
                if(effort.value.equals(value)) {
                    return effort;
                }
            }
        }
        return defaultTaskEffort;
    }
}
