/*
 * Immutable value class for ProjectFragment.FocusedInfo, holding a group id that may be null and a
 * project that may not. The constructor rejects a null project, so equals, hashCode and toString
 * only null-check groupId. Parceling writes groupId and then project with writeValue, and the
 * private Parcel constructor reads them back in the same order through CREATOR.
 */
package com.norlatro.ui.fragment.project;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.Id;
import com.norlatro.model.database.ProjectModel;

final class AutoParcel_ProjectFragment_FocusedInfo extends ProjectFragment.FocusedInfo {

    private final Id groupId;
    private final ProjectModel project;

    AutoParcel_ProjectFragment_FocusedInfo(
            Id groupId,
            ProjectModel project) {
        this.groupId = groupId;
        // The same check runs when unparcelling, since the Parcel constructor delegates here.
        if (project == null) {
            throw new NullPointerException("Null project");
        }
        this.project = project;
    }

    @Override
    public Id groupId() {
        return groupId;
    }

    @Override
    public ProjectModel project() {
        return project;
    }

    @Override
    public String toString() {
        return "FocusedInfo{"
                + "groupId=" + groupId + ", "
                + "project=" + project
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Fields are compared through the interface accessors, so any FocusedInfo with equal
        // values compares equal.
        if (o instanceof ProjectFragment.FocusedInfo) {
            ProjectFragment.FocusedInfo that = (ProjectFragment.FocusedInfo) o;
            return ((this.groupId == null) ? (that.groupId() == null) : this.groupId.equals(that.groupId()))
                    && this.project.equals(that.project());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // A null groupId adds 0; each step multiplies by 1000003 and then XORs in the next field's
        // hash.
        h ^= (groupId == null) ? 0 : this.groupId.hashCode();
        h *= 1000003;
        h ^= this.project.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcel_ProjectFragment_FocusedInfo> CREATOR
            = new Parcelable.Creator<AutoParcel_ProjectFragment_FocusedInfo>() {
        @Override
        public AutoParcel_ProjectFragment_FocusedInfo createFromParcel(Parcel in) {
            return new AutoParcel_ProjectFragment_FocusedInfo(in);
        }

        @Override
        public AutoParcel_ProjectFragment_FocusedInfo[] newArray(int size) {
            return new AutoParcel_ProjectFragment_FocusedInfo[size];
        }
    };

    /**
     * readValue needs this class loader to recreate Id and ProjectModel objects.
     */
    private static final ClassLoader CL = AutoParcel_ProjectFragment_FocusedInfo.class.getClassLoader();

    private AutoParcel_ProjectFragment_FocusedInfo(Parcel in) {
        // These reads must follow the order used in writeToParcel: groupId first, then project.
        this(
                (Id) in.readValue(CL),
                (ProjectModel) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(groupId);
        dest.writeValue(project);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
