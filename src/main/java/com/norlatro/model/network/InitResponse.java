/*
 * Carries the full initial data set from the server: the logged-in user, other users, projects,
 * groups, tasks, reminders, dependencies, notifications, task feed items and an undismissed
 * notification count. Jackson builds it through create(), which passes every list through
 * ListUtils.immutable(). saveAll() needs the logged-in id and unread-updates preferences. It first
 * saves the user and records its id, then uses that id to skip the matching entry in users, and
 * stores the notification count last.
 */
package com.norlatro.model.network;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.preference.UnreadUpdatesPreference;
import com.norlatro.model.database.DependencyModel;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.NotificationModel;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.feed.Feed;
import com.norlatro.utility.ListUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import auto.parcel.AutoParcel;

@AutoParcel
public abstract class InitResponse implements Parcelable {

    @NonNull
    @JsonProperty("dependencies")
    public abstract List<DependencyModel> dependencies();

    @NonNull
    @JsonProperty("groups")
    public abstract List<GroupModel> groups();

    @NonNull
    @JsonProperty("notifications")
    public abstract List<NotificationModel> notifications();

    @NonNull
    @JsonProperty("projects")
    public abstract List<ProjectModel> projects();

    @NonNull
    @JsonProperty("reminders")
    public abstract List<ReminderModel> reminders();

    @NonNull
    @JsonProperty("taskFeedItems")
    public abstract List<Feed> taskFeedItems();

    @NonNull
    @JsonProperty("tasks")
    public abstract List<TaskModel> tasks();

    /**
     * This is a primitive, so under Jackson's default handling a body without this key decodes to
     * 0.
     */
    @JsonProperty("undismissedNotificationCount")
    public abstract int undismissedNotificationCount();

    /**
     * The only nullable field; saveAll() checks it before saving it and before updating the
     * logged-in id.
     */
    @Nullable
    @JsonProperty("user")
    public abstract UserModel user();

    @NonNull
    @JsonProperty("users")
    public abstract List<UserModel> users();

    public void saveAll(@NonNull LoggedIdPreference loggedUser, @NonNull UnreadUpdatesPreference unreadUpdates) {

        // When user is null the preference keeps its previous value, and that older id is what the
        // users loop filters against.
        if (user() != null) {
            user().save();
            loggedUser.set(user().getId());
        }

        // Skips the entry whose id equals the logged-in id, so the record saved from user() above
        // is not overwritten by its copy in users. For example, with user id A and users [A, B],
        // only B is saved here.
        for (UserModel user : users())
            if (!user.getId().equals(loggedUser.value()))
                user.save();

        for (ProjectModel project : projects())
            project.save();

        for (GroupModel group : groups())
            group.save();

        for (TaskModel task : tasks())
            task.save();

        for (ReminderModel reminder : reminders())
            reminder.save();

        for (DependencyModel dependency : dependencies())
            dependency.save();

        for (NotificationModel notification : notifications())
            notification.save();

        // Feed items are not stored directly; each is converted with toModel() and the result is
        // saved.
        for (Feed feed : taskFeedItems())
            feed.toModel().save();

        // The count is cast to long before being stored, and it is written only after all records
        // above have been saved.
        unreadUpdates.set((long) undismissedNotificationCount());

    }

    @JsonCreator
    public static InitResponse create(
            @Nullable @JsonProperty("groups") List<GroupModel> groups,
            @Nullable @JsonProperty("dependencies") List<DependencyModel> dependencies,
            @Nullable @JsonProperty("notifications") List<NotificationModel> notifications,
            @Nullable @JsonProperty("projects") List<ProjectModel> projects,
            @Nullable @JsonProperty("reminders") List<ReminderModel> reminders,
            @Nullable @JsonProperty("taskFeedItems") List<Feed> taskFeedItems,
            @Nullable @JsonProperty("tasks") List<TaskModel> tasks,
            @JsonProperty("undismissedNotificationCount") int undismissedNotificationCount,
            @Nullable @JsonProperty("user") UserModel user,
            @Nullable @JsonProperty("users") List<UserModel> users) {

        // Arguments follow the alphabetical accessor declaration order rather than create()'s
        // parameter order; user is passed as-is and may be null.
        return new AutoParcel_InitResponse(
                ListUtils.immutable(dependencies),
                ListUtils.immutable(groups),
                ListUtils.immutable(notifications),
                ListUtils.immutable(projects),
                ListUtils.immutable(reminders),
                ListUtils.immutable(taskFeedItems),
                ListUtils.immutable(tasks),
                undismissedNotificationCount,
                user,
                ListUtils.immutable(users)
        );

    }

}
