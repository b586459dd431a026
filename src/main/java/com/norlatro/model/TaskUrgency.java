/*
 * Maps task urgency levels to their JSON string and to a flag drawable. LOW and NORMAL share the
 * unset flag and HIGH and VHIGH share the set one, so the icon only shows whether urgency is
 * raised.
 */
package com.norlatro.model;

import com.norlatro.app.R;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Enum to model the various possible urgencies of a task
 */
public enum TaskUrgency {
    LOW("LOW", R.drawable.ic_flag_off),
    NORMAL("NORMAL", R.drawable.ic_flag_off),
    HIGH("HIGH", R.drawable.ic_flag_on),
    VHIGH("VHIGH", R.drawable.ic_flag_on);

    private final String value;
    private int resId;
    TaskUrgency(String value, int resId) {
        this.value = value;
        this.resId = resId;
    }

    public int resourceId(){ return resId;}

    @JsonValue
    public String value() {
        return this.value;
    }

    /**
     * Jackson reads through this overload, so null or unrecognised text becomes NORMAL instead of
     * failing.
     */
    @JsonCreator
    public static TaskUrgency forValue(String v) {
        return forValue(v, NORMAL);
    }

    public static TaskUrgency forValue(String v, TaskUrgency defaultValue) {
        if (v != null) {
            for (TaskUrgency taskUrgency : TaskUrgency.values()) {
                if (taskUrgency.value.equals(v)) {
                    return taskUrgency;
                }
            }
        }

        return defaultValue;
    }
}
