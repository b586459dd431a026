/*
 * Content kinds paired with their wire strings; forValue needs an exact, case-sensitive match and
 * returns null for null or unknown input.
 */
package com.norlatro.model;

public enum EntityContentType {

    TASK_NAME("TASK_NAME");

    private final String value;

    private EntityContentType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }

    public static EntityContentType forValue(String value) {
        if (null == value) {
            return null;
        }
        for (EntityContentType type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }

}
