/*
 * Immutable response that pairs one required task with required lists of dependencies, groups and
 * reminders. Jackson reads each annotated accessor under a key of the same name. Parceling writes
 * the three lists and then the task, and the private Parcel constructor reads them back in that
 * same order through the null-checking constructor. equals and hashCode combine all four fields
 * and defer to the model types' own equality.
 */
package com.norlatro.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.database.DependencyModel;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.database.TaskModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

final class AutoParcel_TaskResponse extends TaskResponse {

    public static final Parcelable.Creator<AutoParcel_TaskResponse> CREATOR =
            new Parcelable.Creator<AutoParcel_TaskResponse>()
    {

        @Override
        public AutoParcel_TaskResponse createFromParcel(Parcel in) {
            return new AutoParcel_TaskResponse(in);
        }

        @Override
        public AutoParcel_TaskResponse[] newArray(int size) {
            return new AutoParcel_TaskResponse[size];
        }
    };
    private static final ClassLoader CL = AutoParcel_TaskResponse.class.getClassLoader();

    private final List<DependencyModel> dependencies;
    private final List<GroupModel> groups;
    private final List<ReminderModel> reminders;
    private final TaskModel task;

    AutoParcel_TaskResponse(
            List<DependencyModel> dependencies,
            List<GroupModel> groups,
            List<ReminderModel> reminders,
            TaskModel task) {
        // All four fields are required, and each null throws NullPointerException naming the
        // field. Empty lists pass the checks.
        if (dependencies == null) {
            throw new NullPointerException("Null dependencies");
        }
        this.dependencies = dependencies;
        if (groups == null) {
            throw new NullPointerException("Null groups");
        }
        this.groups = groups;
        if (reminders == null) {
            throw new NullPointerException("Null reminders");
        }
        this.reminders = reminders;
        if (task == null) {
            throw new NullPointerException("Null task");
        }
        this.task = task;
    }

    @Override
    @JsonProperty("dependencies")
    public List<DependencyModel> dependencies() {
        return dependencies;
    }

    @Override
    @JsonProperty("groups")
    public List<GroupModel> groups() {
        return groups;
    }

    @Override
    @JsonProperty("reminders")
    public List<ReminderModel> reminders() {
        return reminders;
    }

    @Override
    @JsonProperty("task")
    public TaskModel task() {
        return task;
    }

    @Override
    public String toString() {
        return "TaskResponse{"
                + "dependencies=" + dependencies
                + ", groups=" + groups
                + ", reminders=" + reminders
                + ", task=" + task
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TaskResponse) {
            TaskResponse that = (TaskResponse) o;
            // List equality is ordered and element-wise. The task comparison relies on
            // TaskModel.equals.
            return dependencies.equals(that.dependencies())
                    && groups.equals(that.groups())
                    && reminders.equals(that.reminders())
                    && task.equals(that.task());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in order as h = (h * 1000003) ^ fieldHash. The list hashes depend
        // on every element and its position.
        int h = 1;
        h *= 1000003;
        h ^= dependencies.hashCode();
        h *= 1000003;
        h ^= groups.hashCode();
        h *= 1000003;
        h ^= reminders.hashCode();
        h *= 1000003;
        h ^= task.hashCode();
        return h;
    }

    /**
     * The first three reads are cast to lists without checking their elements, and the fourth is
     * cast to TaskModel. This order has to match writeToParcel exactly.
     */
    private AutoParcel_TaskResponse(Parcel in) {
        this(
                (List<DependencyModel>) in.readValue(CL),
                (List<GroupModel>) in.readValue(CL),
                (List<ReminderModel>) in.readValue(CL),
                (TaskModel) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence defines the parcel layout. Reordering it without changing the Parcel
        // constructor would throw ClassCastException when a list and the TaskModel swap places.
        dest.writeValue(dependencies());
        dest.writeValue(groups());
        dest.writeValue(reminders());
        dest.writeValue(task());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
