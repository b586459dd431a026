/*
 * Immutable pairing of a list position with a required project Id, serialised by Jackson and
 * parcelled for Android. The value constructor is private, so new values come only from the nested
 * Builder, from toBuilder on an existing value, or from a Parcel. Every one of these paths ends in
 * the constructor's null check on projectId. The Builder records which setters were called in a
 * BitSet, and build refuses to construct until both values are present.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.BitSet;

final class AutoParcel_ProjectSetting extends ProjectSetting {
    private static final ClassLoader CL = AutoParcel_ProjectSetting.class.getClassLoader();
    public static final Parcelable.Creator<AutoParcel_ProjectSetting> CREATOR = new Parcelable.Creator<AutoParcel_ProjectSetting>() {
        @Override
        public AutoParcel_ProjectSetting createFromParcel(Parcel in) {
            return new AutoParcel_ProjectSetting(in);
        }

        @Override
        public AutoParcel_ProjectSetting[] newArray(int size) {
            return new AutoParcel_ProjectSetting[size];
        }
    };
    private final double listPosition;
    private final Id projectId;

    private AutoParcel_ProjectSetting(
            double listPosition,
            Id projectId) {
        this.listPosition = listPosition;
        // projectId is required, so a null fails here at construction time. This is what lets
        // equals and hashCode call methods on it without a null guard.
        if (projectId == null) {
            throw new NullPointerException("Null projectId");
        }
        this.projectId = projectId;
    }

    @JsonProperty("listPosition")
    @Override
    public double listPosition() {
        return listPosition;
    }

    @JsonProperty("projectId")
    @Override
    public Id projectId() {
        return projectId;
    }

    @Override
    public String toString() {
        return "ProjectSetting{"
                + "listPosition=" + listPosition
                + ", projectId=" + projectId
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ProjectSetting) {
            ProjectSetting that = (ProjectSetting) o;
            // listPosition is compared by its bit pattern, the same way it is hashed, so 0.0 and
            // -0.0 count as different positions.
            return (Double.doubleToLongBits(this.listPosition) == Double.doubleToLongBits(that.listPosition()))
                    && (this.projectId.equals(that.projectId()));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (Double.doubleToLongBits(listPosition) >>> 32) ^ Double.doubleToLongBits(listPosition);
        h *= 1000003;
        h ^= this.projectId.hashCode();
        return h;
    }

    private AutoParcel_ProjectSetting(Parcel in) {
        this(
                (Double) in.readValue(CL),
                (Id) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.listPosition);
        dest.writeValue(this.projectId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies both values into a new Builder through its setters, so both presence bits are already
     * set and build succeeds unless a value is changed to something invalid.
     */
    @Override
    public ProjectSetting.Builder toBuilder() {
        return new Builder(this);
    }

    static final class Builder extends ProjectSetting.Builder {
        /**
         * Bit 0 marks listPosition as set and bit 1 marks projectId. A primitive double cannot
         * show whether it was ever assigned, which is why separate flags are kept.
         */
        private final BitSet set$ = new BitSet();
        private double listPosition;
        private Id projectId;

        Builder() {
        }

        /**
         * Calls the setters instead of writing the fields directly so that both presence bits are
         * set.
         */
        Builder(ProjectSetting source) {
            listPosition(source.listPosition());
            projectId(source.projectId());
        }

        @Override
        public ProjectSetting.Builder listPosition(double listPosition) {
            this.listPosition = listPosition;
            set$.set(0);
            return this;
        }

        @Override
        public ProjectSetting.Builder projectId(Id projectId) {
            // Passing null still sets the bit. build then passes its own check, and the
            // constructor throws NullPointerException instead.
            this.projectId = projectId;
            set$.set(1);
            return this;
        }

        @Override
        public ProjectSetting build() {
            // A count below two means at least one setter was never called, and the loop names
            // each one missing. For example, setting only projectId gives "Missing required
            // properties: listPosition".
            if (set$.cardinality() < 2) {
                String[] propertyNames = {"listPosition", "projectId"};
                StringBuilder missing = new StringBuilder();
                for (int i = 0; i < 2; i++) {
                    if (!set$.get(i)) {
                        missing.append(' ').append(propertyNames[i]);
                    }
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            ProjectSetting result = new AutoParcel_ProjectSetting(
                    this.listPosition,
                    this.projectId);
            return result;
        }
    }

}
