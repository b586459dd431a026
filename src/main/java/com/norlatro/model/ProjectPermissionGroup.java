/*
 * Converts three project permission values to and from their JSON strings.
 */
package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ProjectPermissionGroup {
    YES("YES"), NO("NO"), CREATED_BY("CREATED_BY");

    private final String value;

    ProjectPermissionGroup(String value) {
        this.value = value;
    }

    @JsonValue
    public String value() {
        return value;
    }

    /**
     * Jackson uses the YES fallback, so a missing or unrecognized string becomes YES rather than
     * failing.
     */
    @JsonCreator
    public static ProjectPermissionGroup forValue(String value) { return forValue(value, YES); }

    /**
     * Returns the caller's default when value is null or matches no constant. That default may
     * itself be null.
     */
    public static ProjectPermissionGroup forValue(String value, ProjectPermissionGroup defaultProjectPermissionGroup) {
        if(value != null) {
            for(ProjectPermissionGroup type : ProjectPermissionGroup.values()) {
                if(type.value.equals(value)) {
                    return type;
                }
            }
        }
        return defaultProjectPermissionGroup;
    }
}
