/*
 * Holds one task with its groups, reminders and dependencies, and stores them either directly or
 * through an RxJava Observable. create() wraps the three lists with ListUtils.immutable() and
 * passes the task unchanged. saveAllRx() delegates to saveAll().
 */
package com.norlatro.model.network;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.norlatro.model.database.DependencyModel;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.utility.ListUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import auto.parcel.AutoParcel;
import rx.Observable;

@AutoParcel
public abstract class TaskResponse implements Parcelable {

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
    @JsonProperty("task")
    public abstract TaskModel task();

    /**
     * Groups, reminders and dependencies are saved first, and the task itself is saved last.
     */
    public void saveAll() {

        for (GroupModel group : groups())
            group.save();

        for (ReminderModel reminder : reminders())
            reminder.save();

        for (DependencyModel dependency : dependencies())
            dependency.save();

        task().save();

    }

    public Observable<Boolean> saveAllRx() {

        // defer() postpones saveAll() until subscription and reruns it for each subscriber. A
        // thrown exception is delivered as onError instead of escaping, and success emits a single
        // true.
        return Observable.defer(() -> {
            try {
                saveAll();
                return Observable.just(true);
            } catch (Exception ex) {
                return Observable.error(ex);
            }
        });

    }

    @JsonCreator
    public static TaskResponse create(
            @Nullable @JsonProperty("groups") List<GroupModel> groups,
            @Nullable @JsonProperty("dependencies") List<DependencyModel> dependencies,
            @NonNull @JsonProperty("task") TaskModel task,
            @Nullable @JsonProperty("reminders") List<ReminderModel> reminders) {

        // Arguments follow the accessor declaration order, with task last, unlike create()'s
        // parameters.
        return new AutoParcel_TaskResponse(
                ListUtils.immutable(dependencies),
                ListUtils.immutable(groups),
                ListUtils.immutable(reminders),
                task
        );

    }

}
