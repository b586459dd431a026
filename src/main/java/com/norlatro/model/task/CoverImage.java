/*
 * Abstract cover image setting for a task, read and written as JSON under hideTaskName, largeUrl
 * and smallUrl. create is the Jackson factory and passes the three values straight to
 * AutoParcel_CoverImage without checks or defaults; hideTaskName is a primitive and so can never
 * be null.
 */
package com.norlatro.model.task;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class CoverImage implements Parcelable {

    public static final String HIDE_TASK_NAME = "hideTaskName";
    public static final String LARGE_URL = "largeUrl";
    public static final String SMALL_URL = "smallUrl";

    @JsonCreator
    public static CoverImage create(@JsonProperty(HIDE_TASK_NAME) boolean hideTaskName,
                                    @JsonProperty(LARGE_URL) String largeUrl,
                                    @JsonProperty(SMALL_URL) String smallUrl) {
        return new AutoParcel_CoverImage(hideTaskName, largeUrl, smallUrl);
    }

    @JsonProperty(HIDE_TASK_NAME)
    public abstract boolean hideTaskName();

    @JsonProperty(LARGE_URL)
    public abstract String largeUrl();

    @JsonProperty(SMALL_URL)
    public abstract String smallUrl();

}
