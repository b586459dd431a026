/*
 * Immutable pair of a task id and a list of wrapped feed-item ids, exposed to Jackson under the
 * keys taskFeedItems and taskId and passed between processes as a Parcel. writeToParcel writes the
 * list, then the id, and CREATOR reads them back in that order through the checking constructor.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoParcel_TaskUpdateData extends TaskUpdateData {

    private final List<WrappedId> taskFeedItems;
    private final Id taskId;

    AutoParcel_TaskUpdateData(
            List<WrappedId> taskFeedItems,
            Id taskId) {
        // Both fields are required; the list reference is stored as passed, not copied, so later
        // changes by the caller appear here and in equals and hashCode.
        if (taskFeedItems == null) {
            throw new NullPointerException("Null taskFeedItems");
        }
        this.taskFeedItems = taskFeedItems;
        if (taskId == null) {
            throw new NullPointerException("Null taskId");
        }
        this.taskId = taskId;
    }

    @Override
    @JsonProperty("taskFeedItems")
    public List<WrappedId> taskFeedItems() {
        return taskFeedItems;
    }

    @Override
    @JsonProperty("taskId")
    public Id taskId() {
        return taskId;
    }

    @Override
    public String toString() {
        return "TaskUpdateData{"
                + "taskFeedItems=" + taskFeedItems + ", "
                + "taskId=" + taskId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // List equality is element by element in order, so the same ids in another order make two
        // instances unequal.
        if (o instanceof TaskUpdateData) {
            TaskUpdateData that = (TaskUpdateData) o;
            return (this.taskFeedItems.equals(that.taskFeedItems()))
                    && (this.taskId.equals(that.taskId()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= taskFeedItems.hashCode();
        h *= 1000003;
        h ^= taskId.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcel_TaskUpdateData> CREATOR
            = new Parcelable.Creator<AutoParcel_TaskUpdateData>() {
        @Override
        public AutoParcel_TaskUpdateData createFromParcel(Parcel in) {
            return new AutoParcel_TaskUpdateData(in);
        }

        @Override
        public AutoParcel_TaskUpdateData[] newArray(int size) {
            return new AutoParcel_TaskUpdateData[size];
        }
    };

    private AutoParcel_TaskUpdateData(Parcel in) {
        this(
                (List<WrappedId>) in.readValue(CL),
                (Id) in.readValue(CL)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(taskFeedItems);
        dest.writeValue(taskId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final ClassLoader CL = AutoParcel_TaskUpdateData.class.getClassLoader();
}
