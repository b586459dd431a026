/*
 * Maps each task status to the string used in JSON and to the drawable shown for it. Jackson
 * writes the string through value() and reads it back through forValue, which falls back to
 * NOT_STARTED for null or unknown text.
 */
package com.norlatro.model;

import com.norlatro.app.R;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum TaskStatus {
    NOT_STARTED("NOT_STARTED", R.drawable.fragment_task_icon_progress_not_started_arrow_white),
    IN_PROGRESS("IN_PROGRESS", R.drawable.fragment_task_icon_progress_started_arrow_white),
    ON_HOLD("ON_HOLD", R.drawable.fragment_task_icon_progress_on_hold_arrow_white),
    COMPLETED("COMPLETED", R.drawable.fragment_task_icon_progress_completed_white);

    TaskStatus(String value, int imageResId) {
        this.value = value;
        this.imageResId = imageResId;
    }

    private final String value;
    private final int imageResId;
    public int imageResId(){ return imageResId; }
    @JsonValue
    public String value() {
        return this.value;
    }

    @JsonCreator
    public static TaskStatus forValue(String v) {
        return forValue(v, NOT_STARTED);
    }

    /**
     * Matching is exact and case-sensitive, so "in_progress" or null yields defaultValue rather
     * than IN_PROGRESS.
     */
    public static TaskStatus forValue(String v, TaskStatus defaultValue) {
        if (v != null) {
            for (TaskStatus taskStatus : TaskStatus.values()) {
                if (taskStatus.value.equals(v)) {
                    return taskStatus;
                }
            }
        }

        return defaultValue;
    }
}
