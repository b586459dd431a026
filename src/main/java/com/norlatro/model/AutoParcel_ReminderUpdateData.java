/*
 * Immutable pair of a reminder Id and a task Id, both required, serialised by Jackson and
 * parcelled for Android. The constructor checks both values, and the Parcel constructor goes
 * through it as well, so equals and hashCode can use the fields without null checks. The parcel
 * carries reminderId and then taskId.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_ReminderUpdateData extends ReminderUpdateData {
    private static final ClassLoader CL = AutoParcel_ReminderUpdateData.class.getClassLoader();
    public static final Parcelable.Creator<AutoParcel_ReminderUpdateData> CREATOR = new Parcelable.Creator<AutoParcel_ReminderUpdateData>() {
        @Override
        public AutoParcel_ReminderUpdateData createFromParcel(Parcel in) {
            return new AutoParcel_ReminderUpdateData(in);
        }

        @Override
        public AutoParcel_ReminderUpdateData[] newArray(int size) {
            return new AutoParcel_ReminderUpdateData[size];
        }
    };
    private final Id reminderId;
    private final Id taskId;

    AutoParcel_ReminderUpdateData(
            Id reminderId,
            Id taskId) {
        // reminderId is checked and assigned before taskId is checked, so when both are null the
        // exception message names reminderId.
        if (reminderId == null) {
            throw new NullPointerException("Null reminderId");
        }
        this.reminderId = reminderId;
        if (taskId == null) {
            throw new NullPointerException("Null taskId");
        }
        this.taskId = taskId;
    }

    @JsonProperty("reminderId")
    @Override
    public Id reminderId() {
        return reminderId;
    }

    @JsonProperty("taskId")
    @Override
    public Id taskId() {
        return taskId;
    }

    @Override
    public String toString() {
        return "ReminderUpdateData{"
                + "reminderId=" + reminderId
                + ", taskId=" + taskId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ReminderUpdateData) {
            ReminderUpdateData that = (ReminderUpdateData) o;
            // Each Id is compared only with its own counterpart, so two objects whose Ids are
            // swapped are not equal.
            return (this.reminderId.equals(that.reminderId()))
                    && (this.taskId.equals(that.taskId()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Multiplying between fields makes their order matter, so swapping reminderId and taskId
        // generally changes the hash.
        h ^= this.reminderId.hashCode();
        h *= 1000003;
        h ^= this.taskId.hashCode();
        return h;
    }

    private AutoParcel_ReminderUpdateData(Parcel in) {
        this(
                (Id) in.readValue(CL),
                (Id) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.reminderId);
        dest.writeValue(this.taskId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
