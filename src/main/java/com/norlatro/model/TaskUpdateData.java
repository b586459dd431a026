/*
 * Holds a task id together with the ids of its feed items. Jackson builds it from a JSON object
 * with taskId and taskFeedItems properties, and it is parcelable for passing between Android
 * components.
 */
package com.norlatro.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class TaskUpdateData implements Parcelable
{
    // property names
    public static final String TASK_FEED_ITEMS = "taskFeedItems";
    public static final String TASK_ID = "taskId";

    @JsonProperty(TASK_FEED_ITEMS)
    public abstract List<WrappedId> taskFeedItems();

    @JsonProperty(TASK_ID)
    public abstract Id taskId();

    @JsonCreator
    public static TaskUpdateData create(
        @JsonProperty(TASK_FEED_ITEMS) List<WrappedId> taskFeedItems,
        @JsonProperty(TASK_ID) Id taskId
    ){
        // A missing list becomes empty, and the result is an unmodifiable view, so callers cannot
        // add items through taskFeedItems().
        return new AutoParcel_TaskUpdateData(
            Collections.unmodifiableList(
                (taskFeedItems == null) ? new ArrayList<WrappedId>() : taskFeedItems
            ),
            taskId
        );
    }
}
