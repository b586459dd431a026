/*
 * Immutable search result that holds four required lists (dependencies, groups, reminders and
 * tasks) plus a boolean named more. Jackson reads the annotated accessors under matching keys.
 * Android parceling writes the five values in declaration order and reads them back in that order
 * through the private Parcel constructor. equals and hashCode are value based and depend on the
 * equals and hashCode of the model types inside the lists.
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

final class AutoParcel_SearchResponse extends SearchResponse {

    public static final Parcelable.Creator<AutoParcel_SearchResponse> CREATOR =
            new Parcelable.Creator<AutoParcel_SearchResponse>()
            {

                @Override
                public AutoParcel_SearchResponse createFromParcel(Parcel in) {
                    return new AutoParcel_SearchResponse(in);
                }

                @Override
                public AutoParcel_SearchResponse[] newArray(int size) {
                    return new AutoParcel_SearchResponse[size];
                }
            };
    private static final ClassLoader CL = AutoParcel_SearchResponse.class.getClassLoader();

    /**
     * The lists are stored exactly as passed in, with no copy. Later changes to a caller's list
     * therefore show through the accessors, equals and hashCode.
     */
    private final List<DependencyModel> dependencies;
    private final List<GroupModel> groups;
    private final boolean more;
    private final List<ReminderModel> reminders;
    private final List<TaskModel> tasks;

    AutoParcel_SearchResponse(
            List<DependencyModel> dependencies,
            List<GroupModel> groups,
            boolean more,
            List<ReminderModel> reminders,
            List<TaskModel> tasks) {
        // Only null is rejected here. Empty lists are accepted, and they compare equal to any
        // other empty list of the same field.
        if (dependencies == null) {
            throw new NullPointerException("Null dependencies");
        }
        this.dependencies = dependencies;
        if (groups == null) {
            throw new NullPointerException("Null groups");
        }
        this.groups = groups;
        this.more = more;
        if (reminders == null) {
            throw new NullPointerException("Null reminders");
        }
        this.reminders = reminders;
        if (tasks == null) {
            throw new NullPointerException("Null tasks");
        }
        this.tasks = tasks;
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
    @JsonProperty("more")
    public boolean more() {
        return more;
    }

    @Override
    @JsonProperty("reminders")
    public List<ReminderModel> reminders() {
        return reminders;
    }

    @Override
    @JsonProperty("tasks")
    public List<TaskModel> tasks() {
        return tasks;
    }

    @Override
    public String toString() {
        return "SearchResponse{"
                + "dependencies=" + dependencies
                + ", groups=" + groups
                + ", more=" + more
                + ", reminders=" + reminders
                + ", tasks=" + tasks
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SearchResponse) {
            SearchResponse that = (SearchResponse) o;
            // List.equals compares elements pairwise in order. The same tasks in a different order
            // make two responses unequal.
            return dependencies.equals(that.dependencies())
                    && groups.equals(that.groups())
                    && more == that.more()
                    && reminders.equals(that.reminders())
                    && tasks.equals(that.tasks());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= dependencies.hashCode();
        h *= 1000003;
        h ^= groups.hashCode();
        h *= 1000003;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false. This makes the
        // primitive flag hash like its boxed form.
        h ^= more ? 1231 : 1237;
        h *= 1000003;
        h ^= reminders.hashCode();
        h *= 1000003;
        h ^= tasks.hashCode();
        return h;
    }

    /**
     * Each list comes back as whatever List the Parcel rebuilds, cast without any check on its
     * elements. more is read third as a boxed Boolean and unboxed into the constructor's primitive
     * parameter.
     */
    private AutoParcel_SearchResponse(Parcel in) {
        this(
                (List<DependencyModel>) in.readValue(CL),
                (List<GroupModel>) in.readValue(CL),
                (Boolean) in.readValue(CL),
                (List<ReminderModel>) in.readValue(CL),
                (List<TaskModel>) in.readValue(CL));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // more() is boxed to Boolean by writeValue. It must stay third so that it matches the read
        // order in the Parcel constructor.
        dest.writeValue(dependencies());
        dest.writeValue(groups());
        dest.writeValue(more());
        dest.writeValue(reminders());
        dest.writeValue(tasks());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
