/*
 * Five repeat units, each with a label string resource and a JSON string. Jackson parsing falls
 * back to DAY for a null or unknown string. text turns the label into a lowercase singular or
 * plural word.
 */
package com.norlatro.model;

import android.content.Context;

import com.norlatro.app.R;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;

public enum RepeatsType {
    DAY(R.string.day, "DAY"),
    WEEKDAY(R.string.weekday, "WEEKDAY"),
    WEEK(R.string.week, "WEEK"),
    MONTH(R.string.month, "MONTH"),
    YEAR(R.string.year, "YEAR");

    private final int nameStringRes;
    private final String value;

    RepeatsType(int nameStringRes, String value) {
        this.value = value;
        this.nameStringRes = nameStringRes;
    }

    @JsonIgnore
    public String text(Context context, long frequency) {
        // A frequency of 1 or less, including 0 and negatives, gives the lowercased label; larger
        // values append "s". toLowerCase uses the default locale.
        return frequency <= 1 ? context.getString(nameStringRes).toLowerCase() :
                context.getString(nameStringRes).toLowerCase() + "s";
    }

    @JsonValue
    public String value() {
        return value;
    }

    @JsonCreator
    public static RepeatsType forValue(String value) { return forValue(value, DAY); }

    /**
     * Returns the given default, which may be null, when value is null or matches no constant.
     */
    public static RepeatsType forValue(String value, RepeatsType defaultRepeatsType) {
        if(value != null) {
            for(RepeatsType type : RepeatsType.values()) {
                if(type.value.equals(value)) {
                    return type;
                }
            }
        }
        return defaultRepeatsType;
    }
}
