package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Kind of a sync message. value() is the JSON form and equals the constant's name, which the
 * database adapter also stores.
 */
public enum MessageType {
    CREATE_ENTITY("CREATE_ENTITY"),
    UPDATE_ENTITY("UPDATE_ENTITY"),
    SYNC_RESULTS("SYNC_RESULTS"),
    ADD_PROJECT_MEMBERS("ADD_PROJECT_MEMBERS"),
    CONVERT_TASK_TO_GROUP("CONVERT_TASK_TO_GROUP");

    private final String value;

    MessageType(String value) {
        this.value = value;
    }

    @JsonValue
    public String value() {
        return value;
    }

    /**
     * Null or unknown strings give null.
     */
    @JsonCreator
    public static MessageType forValue(String value) {
        if (value != null) {
            for (MessageType type : values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
        }
        return null;
    }
}
