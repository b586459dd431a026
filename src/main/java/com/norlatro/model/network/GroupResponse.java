/*
 * Holds groups with their dependencies, reminders and tasks from a server response, looks up a
 * group by id, and persists everything. Jackson builds it via create(), which replaces each
 * missing list with an empty ArrayList. get() and saveAll() both then read those lists directly.
 */
package com.norlatro.model.network;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norlatro.model.Id;
import com.norlatro.model.database.DependencyModel;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.database.TaskModel;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class GroupResponse implements Parcelable {

    @NonNull
    @JsonProperty("dependencies")
    public abstract List<DependencyModel> dependencies();

    @NonNull
    @JsonProperty("groups")
    public abstract List<GroupModel> groups();

    @NonNull
    @JsonProperty("reminders")
    public abstract List<ReminderModel> reminders();

    @NonNull
    @JsonProperty("tasks")
    public abstract List<TaskModel> tasks();

    @JsonIgnore
    @Nullable
    public GroupModel get(@NonNull Id id) {

        for (GroupModel group : groups())
            if (group.getId().equals(id))
                return group;

        return null;

    }

    /**
     * Saves in the order groups, dependencies, reminders, then tasks.
     */
    public void saveAll() {

        for (GroupModel group : groups())
            group.save();

        for (DependencyModel dependency : dependencies())
            dependency.save();

        for (ReminderModel reminder : reminders())
            reminder.save();

        for (TaskModel task : tasks())
            task.save();

    }

    @JsonCreator
    public static GroupResponse create(
            @Nullable @JsonProperty("groups") List<GroupModel> groups,
            @Nullable @JsonProperty("dependencies") List<DependencyModel> dependencies,
            @Nullable @JsonProperty("reminders") List<ReminderModel> reminders,
            @Nullable @JsonProperty("tasks") List<TaskModel> tasks) {

        // Arguments follow the accessor declaration order, dependencies first, rather than
        // create()'s parameter order.
        return new AutoParcel_GroupResponse(
                dependencies == null ? new ArrayList<>() : dependencies,
                groups == null ? new ArrayList<>() : groups,
                reminders == null ? new ArrayList<>() : reminders,
                tasks == null ? new ArrayList<>() : tasks
        );

    }

}
