/*
 * Immutable parcelable pairing of a project id with a double list position. It is read from JSON
 * through create and assembled by a generated builder. Instances sort by list position, and
 * toBuilder lets callers copy one with a changed field.
 */
package com.norlatro.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class ProjectSetting implements Parcelable, Comparable<ProjectSetting> {
    public static final String LIST_POSITION = "listPosition";
    public static final String PROJECT_ID = "projectId";

    @JsonProperty(LIST_POSITION)
    public abstract double listPosition();

    @JsonProperty(PROJECT_ID)
    public abstract Id projectId();

    public static Builder builder() { return new AutoParcel_ProjectSetting.Builder(); }

    @JsonCreator
    public static ProjectSetting create(
            @JsonProperty(LIST_POSITION) double listPosition,
            @JsonProperty(PROJECT_ID) Id projectId
    ) {
        return builder()
                .listPosition(listPosition)
                .projectId(projectId)
                .build();
    }

    /**
     * Excluded from JSON so Jackson does not treat the builder as a property.
     */
    @JsonIgnore
    public abstract Builder toBuilder();

    @AutoParcel.Builder
    public static abstract class Builder {
        public abstract Builder listPosition(double listPosition);

        public abstract Builder projectId(Id projectId);

        public abstract ProjectSetting build();
    }

    @Override
    public int compareTo(ProjectSetting o) {
        // Orders by listPosition only, so settings for different projects with equal positions
        // compare as 0. Double.compare sorts NaN after every other value and -0.0 before 0.0.
        return Double.compare(this.listPosition(), o.listPosition());
    }
}
