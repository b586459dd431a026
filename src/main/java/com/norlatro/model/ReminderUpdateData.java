/*
 * Immutable parcelable message pairing a reminder id with a task id, mapped to the JSON properties
 * "reminderId" and "taskId".
 */
package com.norlatro.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class ReminderUpdateData implements Parcelable {
    public static final String REMINDER_ID = "reminderId";
    public static final String TASK_ID = "taskId";

    @JsonProperty(REMINDER_ID)
    public abstract Id reminderId();

    @JsonProperty(TASK_ID)
    public abstract Id taskId();

    @JsonCreator
    public static ReminderUpdateData create(@JsonProperty(TASK_ID) Id taskId,
                                            @JsonProperty(REMINDER_ID) Id reminderId) {
        // create takes taskId first, but the generated constructor follows accessor order,
        // reminderId then taskId, so the arguments are swapped here.
        return new AutoParcel_ReminderUpdateData(reminderId, taskId);
    }
}
