/*
 * Holds a decoded server response listing dependencies, groups, reminders and tasks plus a more
 * flag, and writes each contained record to storage. Jackson builds it through create(), which
 * swaps any missing list for an empty ArrayList so that saveAll() can loop without null checks.
 * saveAll() then calls save() on the groups, reminders, dependencies and tasks, in that order.
 */
package com.norlatro.model.network;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.norlatro.model.database.DependencyModel;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.database.TaskModel;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class CompletedResponse implements Parcelable {

    @JsonProperty("dependencies")
    public abstract List<DependencyModel> dependencies();

    @JsonProperty("groups")
    public abstract List<GroupModel> groups();

    @JsonProperty("more")
    public abstract boolean more();

    @JsonProperty("reminders")
    public abstract List<ReminderModel> reminders();

    @JsonProperty("tasks")
    public abstract List<TaskModel> tasks();

    /**
     * Saves in a fixed order: groups, reminders, dependencies, then tasks. An empty list simply
     * adds no saves, and the more flag is not read here.
     */
    public void saveAll() {

        for (GroupModel group : groups())
            group.save();

        for (ReminderModel reminder : reminders())
            reminder.save();

        for (DependencyModel dependency : dependencies())
            dependency.save();

        for (TaskModel task : tasks())
            task.save();

    }

    @JsonCreator
    public static CompletedResponse create(
            @Nullable @JsonProperty("groups") List<GroupModel> groups,
            @Nullable @JsonProperty("tasks") List<TaskModel> tasks,
            @Nullable @JsonProperty("reminders") List<ReminderModel> reminders,
            @Nullable @JsonProperty("dependencies") List<DependencyModel> dependencies,
            @JsonProperty("more") boolean more) {

        // Arguments follow the accessors' declaration order (dependencies, groups, more,
        // reminders, tasks), not create()'s parameter order. For example, a JSON body lacking
        // "groups" yields an empty groups list here.
        return new AutoParcel_CompletedResponse(
                dependencies == null ? new ArrayList<>() : dependencies,
                groups == null ? new ArrayList<>() : groups,
                more,
                reminders == null ? new ArrayList<>() : reminders,
                tasks == null ? new ArrayList<>() : tasks
        );

    }

}
