/*
 * Immutable parcelable message holding only a project id, mapped to the JSON property "projectId".
 */
package com.norlatro.model;

import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class ProjectUpdateData implements Parcelable {
    public static final String PROJECT_ID = "projectId";

    @JsonProperty(PROJECT_ID)
    public abstract Id projectId();

    @JsonCreator
    public static ProjectUpdateData create(@JsonProperty(PROJECT_ID) Id projectId) {
        return new AutoParcel_ProjectUpdateData(projectId);
    }
}
