package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * value() is the JSON form and equals the constant's name, which the database adapter also stores.
 */
public enum ProjectType {
    NORMAL("NORMAL"),
    INBOX("INBOX"),
    TEMPLATE("TEMPLATE");

    private final String value;

    ProjectType(String value) {
        this.value = value;
    }

    @JsonValue
    public String value() {
        return value;
    }

    /**
     * Null or unknown strings give null; ProjectModel reads a null type as NORMAL.
     */
    @JsonCreator
    public static ProjectType forValue(String value) {
        if (value != null) {
            for (ProjectType type : values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
        }
        return null;
    }
}
