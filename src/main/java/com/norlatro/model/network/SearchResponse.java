/*
 * Holds search results: tasks with their groups, reminders and dependencies, plus a more flag.
 * Jackson builds it through create(), which wraps each list with ListUtils.immutable(), and
 * empty() builds a result with no items and more set to false. The two map helpers index reminders
 * by task id and groups by group id.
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
import com.norlatro.utility.ListUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class SearchResponse implements Parcelable {

    @NonNull
    @JsonProperty("dependencies")
    public abstract List<DependencyModel> dependencies();

    @NonNull
    @JsonProperty("groups")
    public abstract List<GroupModel> groups();

    @JsonProperty("more")
    public abstract boolean more();

    @NonNull
    @JsonProperty("reminders")
    public abstract List<ReminderModel> reminders();

    @NonNull
    @JsonProperty("tasks")
    public abstract List<TaskModel> tasks();

    /**
     * Keyed by getTaskId(), not by the reminder's own id. When two reminders share a task id, the
     * later one in the list replaces the earlier one, and a new HashMap is built on each call.
     */
    @JsonIgnore
    public Map<Id, ReminderModel> remindersAsMap() {

        final Map<Id, ReminderModel> map = new HashMap<>();

        for (ReminderModel reminder : reminders())
            map.put(reminder.getTaskId(), reminder);

        return map;

    }

    /**
     * Keyed by group id. When an id repeats, the map keeps the last group in list order, and the
     * map is rebuilt on every call.
     */
    @JsonIgnore
    public Map<Id, GroupModel> groupsAsMap() {

        final Map<Id, GroupModel> map = new HashMap<>();

        for (GroupModel group : groups())
            map.put(group.getId(), group);

        return map;

    }

    @JsonCreator
    public static SearchResponse create(
            @Nullable @JsonProperty("groups") List<GroupModel> groups,
            @Nullable @JsonProperty("dependencies") List<DependencyModel> dependencies,
            @JsonProperty("more") boolean more,
            @Nullable @JsonProperty("reminders") List<ReminderModel> reminders,
            @Nullable @JsonProperty("tasks") List<TaskModel> tasks) {

        return new AutoParcel_SearchResponse(
                ListUtils.immutable(dependencies),
                ListUtils.immutable(groups),
                more,
                ListUtils.immutable(reminders),
                ListUtils.immutable(tasks)
        );

    }

    /**
     * Goes through create(), so the empty lists get the same ListUtils.immutable() treatment as
     * decoded ones.
     */
    public static SearchResponse empty() {

        return create(new ArrayList<>(), new ArrayList<>(), false, new ArrayList<>(),
                new ArrayList<>());

    }

}
