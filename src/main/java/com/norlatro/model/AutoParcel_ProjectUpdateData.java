/*
 * Immutable wrapper around a single non-null project Id, exposed to Jackson as projectId and
 * parcelable for Android. The constructor rejects null, which lets equals and hashCode dereference
 * the field directly. The parcel holds just this one value.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

final class AutoParcel_ProjectUpdateData extends ProjectUpdateData {
    private static final ClassLoader CL = AutoParcel_ProjectUpdateData.class.getClassLoader();
    public static final Parcelable.Creator<AutoParcel_ProjectUpdateData> CREATOR = new Parcelable.Creator<AutoParcel_ProjectUpdateData>() {
        @Override
        public AutoParcel_ProjectUpdateData createFromParcel(Parcel in) {
            return new AutoParcel_ProjectUpdateData(in);
        }

        @Override
        public AutoParcel_ProjectUpdateData[] newArray(int size) {
            return new AutoParcel_ProjectUpdateData[size];
        }
    };
    private final Id projectId;

    AutoParcel_ProjectUpdateData(
            Id projectId) {
        // The Parcel constructor also comes through here, so a null read from a parcel fails with
        // the same NullPointerException.
        if (projectId == null) {
            throw new NullPointerException("Null projectId");
        }
        this.projectId = projectId;
    }

    @JsonProperty("projectId")
    @Override
    public Id projectId() {
        return projectId;
    }

    @Override
    public String toString() {
        return "ProjectUpdateData{"
                + "projectId=" + projectId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ProjectUpdateData) {
            ProjectUpdateData that = (ProjectUpdateData) o;
            return this.projectId.equals(that.projectId());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // With a single field the result is just 1000003 XOR the Id's hash.
        h ^= this.projectId.hashCode();
        return h;
    }

    private AutoParcel_ProjectUpdateData(Parcel in) {
        this(
                (Id) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.projectId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
