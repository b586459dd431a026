/*
 * Four importance levels, each with a JSON string and a flag drawable. LOW and NORMAL share the
 * off icon, and HIGH and VHIGH share the on icon. Jackson parsing falls back to NORMAL for a null
 * or unknown string.
 */
package com.norlatro.model;

import com.norlatro.app.R;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum TaskImportance {
    LOW("LOW", R.drawable.ic_flag_off),
    NORMAL("NORMAL", R.drawable.ic_flag_off),
    HIGH("HIGH", R.drawable.ic_flag_on),
    VHIGH("VHIGH", R.drawable.ic_flag_on);

    private final String value;
    private int resId;

    TaskImportance(String value, int resId) {
        this.value = value;
        this.resId = resId;
    }

    /**
     * Returns the drawable resource id given to the constant, so two levels can map to the same
     * icon.
     */
    public int resourceId() { return resId; }

    @JsonValue
    public String value() {
        return value;
    }

    @JsonCreator
    public static TaskImportance forValue(String value) { return forValue(value, NORMAL); }

    /**
     * Returns the caller's default, which may be null, when value is null or matches no constant.
     */
    public static TaskImportance forValue(String value, TaskImportance defaultTaskImportance) {
        if(value != null) {
            for(TaskImportance type : TaskImportance.values()) {
                if(value.equals(type.value)) {
                    return type;
                }
            }
        }
        return defaultTaskImportance;
    }
}
