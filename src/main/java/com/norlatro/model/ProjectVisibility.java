/*
 * Converts the private and public visibility values to and from their JSON strings.
 */
package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ProjectVisibility {
    PRIVATE("PRIVATE"), PUBLIC("PUBLIC");

    private final String value;

    ProjectVisibility(String value) {
        this.value = value;
    }

    @JsonValue
    public String value() {
        return value;
    }

    /**
     * Jackson falls back to PRIVATE, so a missing or unknown string becomes PRIVATE rather than
     * failing. The two-argument form returns its given default instead.
     */
    @JsonCreator
    public static ProjectVisibility forValue(String value) { return forValue(value, PRIVATE); }

    public static ProjectVisibility forValue(String value, ProjectVisibility defaultProjectVisibility) {
        if(value != null) {
            for(ProjectVisibility type : ProjectVisibility.values()) {
                if(type.value.equals(value)) {
                    return type;
                }
            }
        }
        return defaultProjectVisibility;
    }
}
