/*
 * Carries one project together with its users, groups, dependencies, tasks and reminders, and
 * stores them. Jackson builds it via create(), which wraps every list with ListUtils.immutable().
 * saveAll() takes the logged-in user id preference so that the current user's stored record is
 * left untouched while the other users are saved.
 */
package com.norlatro.model.network;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.model.database.DependencyModel;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.utility.ListUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class ProjectResponse implements Parcelable {

    @NonNull
    @JsonProperty("dependencies")
    public abstract List<DependencyModel> dependencies();

    @NonNull
    @JsonProperty("groups")
    public abstract List<GroupModel> groups();

    @NonNull
    @JsonProperty("project")
    public abstract ProjectModel project();

    @NonNull
    @JsonProperty("reminders")
    public abstract List<ReminderModel> reminders();

    @NonNull
    @JsonProperty("tasks")
    public abstract List<TaskModel> tasks();

    @NonNull
    @JsonProperty("users")
    public abstract List<UserModel> users();

    /**
     * Saves in the order project, users, groups, dependencies, tasks, then reminders.
     */
    public void saveAll(@NonNull LoggedIdPreference loggedUserId) {

        // resetDownloaded(true) runs before save(), so whatever it changes on the project is
        // included in that same save.
        project().resetDownloaded(true);
        project().save();

        // Users whose id equals the stored logged-in id are skipped. For users [A, B] with A
        // logged in, only B is saved.
        for (UserModel user : users())
            if (!user.getId().equals(loggedUserId.value()))
                user.save();

        for (GroupModel group : groups())
            group.save();

        for (DependencyModel dependency : dependencies())
            dependency.save();

        for (TaskModel task : tasks())
            task.save();

        for (ReminderModel reminder : reminders())
            reminder.save();

    }

    @JsonCreator
    public static ProjectResponse create(
            @NonNull @JsonProperty("groups") List<GroupModel> groups,
            @NonNull @JsonProperty("dependencies") List<DependencyModel> dependencies,
            @NonNull @JsonProperty("project") ProjectModel project,
            @NonNull @JsonProperty("reminders") List<ReminderModel> reminders,
            @NonNull @JsonProperty("tasks") List<TaskModel> tasks,
            @NonNull @JsonProperty("users") List<UserModel> users) {

        // Arguments follow the accessor declaration order, and project is passed unchanged with no
        // null replacement.
        return new AutoParcel_ProjectResponse(
                ListUtils.immutable(dependencies),
                ListUtils.immutable(groups),
                project,
                ListUtils.immutable(reminders),
                ListUtils.immutable(tasks),
                ListUtils.immutable(users)
        );

    }

}
