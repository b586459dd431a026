/*
 * Names the day a week begins on, Sunday or Monday, and Jackson writes it as its string value.
 */
package com.norlatro.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

/**
 * Enum to differentiate between day the week begins on.
 */
public enum WeekStartDay
{
    SUNDAY("SUNDAY"),
    MONDAY("MONDAY");

    private final String value;
    WeekStartDay(String value) { this.value = value; }

    @JsonValue
    public String value() {
        return this.value;
    }

    /**
     * Jackson uses this when reading, so a missing or unknown value becomes MONDAY rather than
     * raising an error.
     */
    @JsonCreator
    public static WeekStartDay forValue(String v) {
        return forValue(v, MONDAY);
    }

    public static WeekStartDay forValue(String v, WeekStartDay defaultValue) {
        if (v != null) {
            for (WeekStartDay weekStartDay : WeekStartDay.values()) {
                if (weekStartDay.value.equals(v)) {
                    return weekStartDay;
                }
            }
        }

        return defaultValue;
    }
}
