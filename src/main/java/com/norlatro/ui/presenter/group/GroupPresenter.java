/*
 * Presenter for one task-group screen: it loads groups, users and tasks from the local database,
 * zips them into one triple and pushes that into the fragment's adapter. A copied arguments bundle
 * picks one of three loading modes (completed tasks in a time window, calendar schedule by start
 * or due date, or a project's tasks filtered by the logged user's permission group). The first two
 * modes add per-day groups built from task dates. Entity create, update and delete subjects are
 * filtered, throttled and each trigger a full reload. onCreate must run first so the injected
 * fields exist, and getUserIdRx must have emitted before the project mode or reordering can use
 * loggedUserId.
 */
package com.norlatro.ui.presenter.group;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.util.Pair;
import android.text.Spanned;

import com.norlatro.injection.AppComponent;
import com.norlatro.internal.listpositions.ListPositions;
import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.EntityDeleteRxSubject;
import com.norlatro.internal.rx.EntityUpdateRxSubject;
import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.PermissionGroup;
import com.norlatro.model.ScheduleMode;
import com.norlatro.model.Triple;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.network.CompletedResponse;
import com.norlatro.model.patch.type.IPatchType;
import com.norlatro.model.patch.type.TaskPatchType;
import com.norlatro.model.permission.PermissionHelper;
import com.norlatro.model.permission.PermissionResolver;
import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.model.theme.StyleHelper;
import com.norlatro.ui.Injectable;
import com.norlatro.ui.adapter.group.GroupAdapter;
import com.norlatro.ui.fragment.project.GroupFragment;
import com.norlatro.ui.presenter.databinding.GroupData;
import com.norlatro.utility.RxUtils;
import com.raizlabs.android.dbflow.annotation.NotNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Holds per-screen state (group, project, logged user, arguments) that the filters, queries and
 * adapter setup all read, so setters and init must run before update or initListeners.
 */
public class GroupPresenter implements Injectable {

    /**
     * Supplies the adapter, the Context and the lifecycle that RxUtils.standardBind ties each
     * subscription to.
     */
    private final GroupFragment fragment;

    /**
     * The same pattern names the per-day groups and parses names back in checkMovementValidation,
     * so both directions stay in step only while this one formatter is shared.
     */
    private static final DateTimeFormatter format;

    static {
        format = DateTimeFormat.forPattern("EEE dd MMM yyyy");
    }

    private static final TimeUnit TIME_UNIT = TimeUnit.MILLISECONDS;

    private Id loggedUserId;
    private Id projectId;
    private GroupModel group;
    private Bundle arguments;

    /**
     * Used with throttleLast: a burst of events inside one 500 ms window collapses to its last
     * event, so it causes a single reload.
     */
    private static final int INTERVAL_DURATION = 500; /* milliseconds */
    /**
     * Read only by getValidEndTime.
     */
    private static final int NUMBER_OF_WEEK_TO_DOWNLOAD = 8; /* weeks */
    /**
     * Set by getCompleted when a response arrives, and null until then and after onDestroy.
     */
    private DateTime latestEndTime;

    /**
     * Stored in the arguments bundle; it is not among the keys init copies, so hasMoreTasks reads
     * true until the first completed response.
     */
    public static final String KEY_MORE = "KEY_MORE";

    @Inject RxApiHelper api;
    @Inject DatabaseHelper db;
    @Inject EntityCreateRxSubject creates;
    @Inject EntityDeleteRxSubject deletes;
    @Inject EntityUpdateRxSubject updates;
    @Inject PermissionHelper pH;

    /**
     * Created lazily by initListeners and set back to null in onDestroy, so a later initListeners
     * builds a fresh one.
     */
    private CompositeSubscription compositeSubscription;


    /**
     * A null destination name returns true. A name that fails to parse returns false. Otherwise
     * the result is true only when the task's start date has the same year and day-of-year as the
     * parsed date; any exception reading the start date also gives false. Example: a task starting
     * at 23:30 on the day the group is named after passes, one starting the next day fails.
     */
    public static boolean checkMovementValidation(TaskModel taskModel, String destinationGroupName) {
        if(destinationGroupName != null) {
            DateTime groupDate = null;
            try {
                // A parse failure is logged and leaves groupDate null, which the next check turns
                // into false.
                groupDate = format.parseDateTime(destinationGroupName);
            } catch (Exception e) {
                Timber.e("Error:%s", e);
            }
            if (groupDate == null) return false;

            try {
                DateTime oldDate = taskModel.getStartAt().date();
                // The parsed date sits at midnight while the task has a time of day, so year and
                // day-of-year are compared instead of the instants.
                if (oldDate.getYear() == groupDate.getYear() && oldDate.getDayOfYear() == groupDate.getDayOfYear()) {
                    return true;
                }
            } catch (Exception e) {
                Timber.e(e, "check movement Validation");
            }
            return false;
        }
        return true;
    }

    /**
     * Builds a new bundle holding only the six copied keys. With null input the bundle stays
     * empty, so every mode reads false, times read null and groupListStates stays null, which
     * turns save and restore of list state into no-ops.
     */
    public void init(Bundle arguments) {
        this.arguments = new Bundle();
        if(arguments != null) {
            this.arguments.putBoolean("KEY_IS_COMPLETED_MODE", arguments.getBoolean("KEY_IS_COMPLETED_MODE", false));
            this.arguments.putBoolean("KEY_IS_ALL_MODE", arguments.getBoolean("KEY_IS_ALL_MODE", false));
            this.arguments.putBoolean("KEY_IS_CALENDAR_MODE", arguments.getBoolean("KEY_IS_CALENDAR_MODE", false));
            this.arguments.putString("KEY_CALENDAR_SCHEDULE_MODE", arguments.getString("KEY_CALENDAR_SCHEDULE_MODE"));
            this.arguments.putString("KEY_START_TIME", arguments.getString("KEY_START_TIME"));
            this.arguments.putString("KEY_END_TIME", arguments.getString("KEY_END_TIME"));
            // An absent key gives null here, with the same no-op effect on list state.
            groupListStates = (HashMap<String, Parcelable>) arguments.getSerializable("KEY_LIST_STATES");
        }
    }

    private HashMap<String, Parcelable> groupListStates;


    /**
     * Clamps the end to at most eight weeks before the start. Example: an end 10 weeks before
     * start returns start minus 8 weeks; an end 3 weeks before start is returned unchanged; a null
     * end also gives the 8-week limit.
     */
    public static DateTime getValidEndTime(DateTime startTime, DateTime endTime) {
        DateTime limitEndTime = startTime.minusWeeks(NUMBER_OF_WEEK_TO_DOWNLOAD);
        return endTime == null || endTime.isBefore(limitEndTime) ? limitEndTime : endTime;
    }

    /**
     * Parses the stored ISO string; when the key is absent the caller's default is returned, so
     * passing null yields null.
     */
    public DateTime getStartTime(DateTime defaultDateTime) {
        String str = getArguments().getString("KEY_START_TIME");
        DateTime startTime = str == null ? null : DateTime.parse(str, ISODateTimeFormat.dateTime());
        return startTime == null ? defaultDateTime : startTime;
    }

    /**
     * Unlike getStartTime there is no default, so an absent key means the caller gets null.
     */
    public DateTime getEndTime() {
        String str = getArguments().getString("KEY_END_TIME");
        return str == null ? null : DateTime.parse(str, ISODateTimeFormat.dateTime());
    }

    /**
     * No default is passed, so without KEY_START_TIME the database query receives a null struct.
     */
    private DateTimeStruct getStartDateTimeStruct() {
        DateTime startTime = getStartTime(null);
        return startTime != null ? DateTimeStruct.create(startTime, true, true) : null;
    }

    private DateTimeStruct getEndDateTimeStruct() {
        DateTime endTime = getEndTime();
        return endTime != null ? DateTimeStruct.create(endTime, true, true) : null;
    }

    /**
     * && binds tighter than ||, so this is true when no start time is stored at all, or when both
     * start and end exist and both fall on the current calendar day. A start with no end gives
     * false.
     */
    public boolean isToday() {
        return getStartTime(null) == null || getEndTime() != null && isSameDay(DateTime.now(), getStartTime(null)) && isSameDay(DateTime.now(), getEndTime());
    }

    /**
     * Needs both bounds present and both on the day after now.
     */
    public boolean isTomorrow() {
        return getStartTime(null) != null && getEndTime() != null && isSameDay(DateTime.now().plusDays(1), getStartTime(null)) && isSameDay(DateTime.now().plusDays(1), getEndTime());
    }

    /**
     * Each value is cut to midnight in its own zone before comparing, so two instants in different
     * zones can land on different days.
     */
    private boolean isSameDay(@NotNull DateTime day, @NotNull DateTime time) {
        return day.withTimeAtStartOfDay().isEqual(time.withTimeAtStartOfDay());
    }

    /**
     * In all mode null is passed to the queries instead of the project id.
     */
    private Id getCompletedProjectId() {
        return isInAllMode() ? null : projectId;
    }

    public boolean isInCompletedMode() {
        // The null check covers calls made before init has created the bundle.
        return getArguments() != null && getArguments().getBoolean("KEY_IS_COMPLETED_MODE", false);
    }

    private boolean isInAllMode() {
        return getArguments() != null && getArguments().getBoolean("KEY_IS_ALL_MODE", false);
    }

    public boolean isInCalendarMode() {
        return getArguments() != null && getArguments().getBoolean("KEY_IS_CALENDAR_MODE", false);
    }

    private boolean isStartAt() {
        return ScheduleMode.ByStartAt == scheduleMode();
    }

    private boolean isDueAt() {
        return ScheduleMode.ByDueAt == scheduleMode();
    }

    /**
     * Returns null when the key is missing or the string is not a ScheduleMode constant name,
     * since valueOf throws and the exception is logged. With null, isStartAt and isDueAt are both
     * false.
     */
    public ScheduleMode scheduleMode() {
        if(getArguments() != null) {
            String scheduleModeStr = getArguments().getString("KEY_CALENDAR_SCHEDULE_MODE", null);
            if(scheduleModeStr != null) {
                try {
                    return ScheduleMode.valueOf(scheduleModeStr);
                } catch (Exception e) {
                    Timber.e(e, "schedule Mode");
                }
            }
        }
        return null;
    }

    /**
     * Written into the arguments bundle, so the flag lives exactly as long as that bundle.
     */
    private void setHasMoreTasks(boolean isMore) {
        getArguments().putBoolean(KEY_MORE, isMore);
    }

    private boolean hasMoreTasks() {
        return getArguments().getBoolean(KEY_MORE, true);
    }

    /**
     * Outside completed mode both this and noMoreToDownload are false, whatever the flag holds.
     */
    public boolean moreToDownload() {
        return isInCompletedMode() && hasMoreTasks();
    }

    public boolean noMoreToDownload() {
        return isInCompletedMode() && !hasMoreTasks();
    }

    public void setProjectId(Id project) {
        this.projectId = project;
    }

    private GroupData groupData;

    public GroupPresenter(GroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void injectAppComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * Must run before any method that touches api, db, the subjects or pH, since those are null
     * until injected.
     */
    public void onCreate(AppComponent appComponent) {
        injectAppComponent(appComponent);
    }

    /**
     * Stops every listener and drops api and db; any later call that reaches those two fields
     * would hit null references, so nothing should use the presenter after this.
     */
    public void onDestroy() {
        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
            compositeSubscription.clear();
            compositeSubscription = null;
        }
        api = null;
        db = null;

        group = null;
        projectId = null;
        loggedUserId = null;
        latestEndTime = null;
    }

    /**
     * Guarded by the null check, so repeated calls add no duplicate listeners. Each of the seven
     * streams filters, throttles, binds to the fragment's lifecycle and then calls update; errors
     * are only logged, which ends that one stream.
     */
    public void initListeners() {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();

            // Updates of the project whose id equals projectId.
            compositeSubscription.add(updates.listen()
                    .filter(this::filterProjectUpdate)
                    .throttleLast(INTERVAL_DURATION, TIME_UNIT)
                    .compose(RxUtils.standardBind(fragment))
                    .subscribe(entityTypeIdTriple -> update(), throwable -> Timber.e(throwable, "ERR")));

            // Group creations in this project whose parent the adapter reports among its relevant
            // groups.
            compositeSubscription.add(creates.listen()
                    .ofType(GroupModel.class)
                    .filter(this::filterGroupCreate)
                    .throttleLast(INTERVAL_DURATION, TIME_UNIT)
                    .compose(RxUtils.standardBind(fragment))
                    .subscribe(groupModel -> update(), throwable -> Timber.e(throwable, "ERR")));

            // Any group update reloads; no id check is applied.
            compositeSubscription.add(updates.listen()
                    .filter(entityTypeIdTriple -> filterEntityType(entityTypeIdTriple, EntityType.GROUP))
                    .throttleLast(INTERVAL_DURATION, TIME_UNIT)
                    .compose(RxUtils.standardBind(fragment))
                    .subscribe(entityTypeIdTriple -> update(), throwable -> Timber.e(throwable, "ERR")));

            // Group deletions count only when the deleted id is one the adapter reports as
            // relevant.
            compositeSubscription.add(deletes.listen()
                    .filter(entityTypeIdPair -> filterDelete(entityTypeIdPair, EntityType.GROUP))
                    .throttleLast(INTERVAL_DURATION, TIME_UNIT)
                    .compose(RxUtils.standardBind(fragment))
                    .subscribe(entityTypeIdPair -> update(), throwable -> Timber.e(throwable, "ERR")));

            // Task creations, with the mode-dependent check in filterTaskCreate.
            compositeSubscription.add(creates.listen()
                    .ofType(TaskModel.class)
                    .filter(this::filterTaskCreate)
                    .throttleLast(INTERVAL_DURATION, TIME_UNIT)
                    .compose(RxUtils.standardBind(fragment))
                    .subscribe(taskModel -> update(), throwable -> Timber.e(throwable, "ERR")));

            // Task updates, judged by their patch types in filterTaskUpdate.
            compositeSubscription.add(updates.listen()
                    .filter(this::filterTaskUpdate)
                    .throttleLast(INTERVAL_DURATION, TIME_UNIT)
                    .compose(RxUtils.standardBind(fragment))
                    .subscribe(entityTypeIdTriple -> update(), throwable -> Timber.e(throwable, "ERR")));

            // Task deletions count only for ids the adapter reports as relevant.
            compositeSubscription.add(deletes.listen()
                    .filter(entityTypeIdPair -> filterDelete(entityTypeIdPair, EntityType.TASK))
                    .throttleLast(INTERVAL_DURATION, TIME_UNIT)
                    .compose(RxUtils.standardBind(fragment))
                    .subscribe(entityTypeIdPair -> update(), throwable -> Timber.e(throwable, "ERR")));
        }
    }

    /**
     * Loads the three maps on an io thread, arms the fragment's scroll-to-bottom listener, fills
     * the adapter through updateAdapter and then notifies it. The adapter is read when each
     * emission is flat-mapped; if it is null the filter drops it and no notify happens.
     */
    public void update() {
        zipDataFromDB()
                .doOnNext(data -> fragment.setScrollToBottomListen())
                .flatMap(data -> updateAdapter(data, Observable.just(fragment.adapter), fragment.getContext()))
                .compose(RxUtils.standardBind(fragment))
                .subscribe(GroupAdapter::notifyDataSetChanged,
                        throwable -> Timber.e(throwable, "ERR"));
    }

    /**
     * Each doOnNext runs in order, so the adapter has its group id and modes set, and any per-day
     * groups have been added to the group map, before setData receives the data.
     */
    private Observable<GroupAdapter> updateAdapter(Triple<Map<Id, GroupModel>, Map<Id, UserModel>, Map<Id, TaskModel>> data, Observable<GroupAdapter> adapterObservable, Context context) {
        return adapterObservable
                .filter(adapter -> adapter != null)
                .doOnNext(adapter -> adapter.setGroupId(id()))
                .doOnNext(adapter -> adapter.setIsInCompletedMode(isInCompletedMode()))
                .doOnNext(adapter -> adapter.setIsInCalendarMode(isInCalendarMode()))
                .doOnNext(adapter -> adapter.setScheduleMode(scheduleMode()))
                .doOnNext(adapter -> {
                    if(isInCompletedMode()) {
                        // The start defaults to 23:59:59.999 today. Per-day groups are skipped
                        // only when the start's midnight equals the end time; when the end is
                        // null, Joda's isEqual compares with the current instant instead.
                        if (!getStartTime(DateTime.now().withTime(23, 59, 59, 999)).withTimeAtStartOfDay().isEqual(getEndTime())) {
                            appendTimestampGroup(data);
                        }
                    } else if(isInCalendarMode()){
                        // Calendar ranges covering just today or just tomorrow get no per-day
                        // groups.
                        if(!isToday() && !isTomorrow()) {
                            appendTimestampGroupOfCalendar(data);
                        }
                    }
                })
                .doOnNext(adapter -> adapter.setData(context, data));
    }

    /**
     * Overload for delete events (pairs); it checks only the entity type.
     */
    private boolean filterEntityType(Pair<EntityType, Id> objectIdPair, EntityType entityType) {
        try {
            if(objectIdPair != null && objectIdPair.first == entityType) {
                return true;
            }
        } catch (Exception e) {
            Timber.e(e, "err");
        }
        return false;
    }

    /**
     * Overload for update events (triples); it checks only the entity type.
     */
    private boolean filterEntityType(Triple<EntityType, Id, List<IPatchType>> entityTypeIdTriple, EntityType entityType) {
        try {
            if(entityTypeIdTriple != null && entityTypeIdTriple.first() == entityType) {
                return true;
            }
        } catch (Exception e) {
            Timber.e(e, "err");
        }
        return false;
    }

    /**
     * Any exception, for example from a missing adapter, is logged and the event is dropped.
     */
    private boolean filterDelete(Pair<EntityType, Id> objectIdPair, EntityType entityType) {
        try {
            if(filterEntityType(objectIdPair, entityType)) {
                if(fragment.adapter.getRelevantIds().contains(objectIdPair.second)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Timber.e(e, "err");
        }
        return false;
    }

    /**
     * In calendar mode every created task is accepted. Otherwise the task must belong to projectId
     * and its group must be among the adapter's relevant groups; an exception drops the event.
     */
    private boolean filterTaskCreate(TaskModel taskModel) {
        try {
            if(!isInCalendarMode()) {
                if(!taskModel.getProjectId().is(projectId)) {
                    return false;
                }
                if(!fragment.adapter.getRelevantGroups().contains(taskModel.getGroupId())) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            Timber.e(e, "err");
        }
        return false;
    }

    /**
     * Accepts only a group in this project whose parent the adapter already shows.
     */
    private boolean filterGroupCreate(GroupModel groupModel) {
        try {
            if(groupModel.getProjectId().is(projectId)) {
                if(fragment.adapter.getRelevantGroups().contains(groupModel.getParentId())) {
                    return true;
                }
            }
        } catch (Exception e) {
            Timber.e(e, "err");
        }
        return false;
    }

    /**
     * True only for a PROJECT update whose id matches projectId.
     */
    private boolean filterProjectUpdate(Triple<EntityType, Id, List<IPatchType>> entityTypeIdTriple) {
        try {
            if(filterEntityType(entityTypeIdTriple, EntityType.PROJECT)) {
                if(entityTypeIdTriple.second().is(projectId)) {
                    return true;
                }
            }
        } catch (Exception e) {
            Timber.e(e, "err");
        }
        return false;
    }

    /**
     * Walks the patch types and stops at the first one that sets shouldUpdate. Display fields and
     * list positions reload only for tasks the adapter already shows; start, completed, schedule
     * and due changes reload regardless. Other types, including UNKNOWN, leave it false. A patch
     * that is not a TaskPatchType throws on the cast, which can only happen while shouldUpdate is
     * still false, so the result is false.
     */
    private boolean filterTaskUpdate(Triple<EntityType, Id, List<IPatchType>> entityTypeIdTriple) {
        boolean shouldUpdate = false;
        try {
            if(filterEntityType(entityTypeIdTriple, EntityType.TASK)) {
                for(IPatchType patchType : entityTypeIdTriple.third()) {
                    if(shouldUpdate) {
                        break;
                    }
                    TaskPatchType modelPatchType = (TaskPatchType)patchType;
                    if(modelPatchType != null) {
                        Timber.w("update %s", modelPatchType.name());
                        switch (modelPatchType) {
                            case ASSIGNED:
                            case COVER_IMAGE:
                            case IMPORTANCE:
                            case NAME:
                            case PERCENT_COMPLETE:
                            case STATUS:
                            case SUBTASKS:
                            case TAGS:
                            case URGENCY: {
                                shouldUpdate = fragment.adapter.getRelevantIds().contains(entityTypeIdTriple.second());
                                break;
                            }
                            case SCHEDULE_LIST_POSITION:
                            case SCHEDULE_DUE_AT_LIST_POSITION:
                            case PROJECT_LIST_POSITION: {
                                shouldUpdate = fragment.adapter.getRelevantIds().contains(entityTypeIdTriple.second());
                                break;
                            }
                            case START_AT:
                            case COMPLETED_AT:
                            case SCHEDULE:
                            case DUE_AT: {
                                shouldUpdate = true;
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                Timber.w("############### need update: %s", String.valueOf(shouldUpdate));
            }
        } catch (Exception e) {
            Timber.e(e, "err");
        }
        return shouldUpdate;
    }

    /**
     * Reads the scheduled tasks for the current window and schedule mode, works out the dragged
     * task's new position between its neighbours for the logged user, writes it to the task and
     * posts an update. loggedUserId should already be set by getUserIdRx.
     */
    public void taskReordered(TaskModel taskModel, Id previousTaskId, Id nextTaskId) {
        Observable
                .defer(() -> db.getScheduledTasksListRx(getStartDateTimeStruct(), getEndDateTimeStruct(), isStartAt(), isDueAt()))
                .map(tasks -> ListPositions.calculateTaskScheduledListPosition(tasks, previousTaskId, nextTaskId, taskModel.getId(), loggedUserId))
                .compose(RxUtils.standardBind(fragment))
                .subscribe(scheduledListPosition -> {
                            // The position is committed before the event is posted, so listeners
                            // that reload read the new value.
                            taskModel
                                    .resetScheduleListPosition(scheduledListPosition, loggedUserId, scheduleMode())
                                    .commit();

                            List<IPatchType> patchTypes = new ArrayList<>();
                            // UNKNOWN falls to the default branch of filterTaskUpdate, so this
                            // post does not by itself pass that listener.
                            patchTypes.add(TaskPatchType.UNKNOWN);

                            updates.post(Triple.create(EntityType.TASK, taskModel.getId(), patchTypes));
                        },
                        throwable -> Timber.e(throwable, "ERROR"));
    }

    /**
     * Nothing happens until the caller subscribes; each emission stores the id that the project
     * mode, reordering and permission checks read.
     */
    public Observable<Id> getUserIdRx() {
        return db.getLoggedUserRx()
                .map(UserModel::getId)
                .doOnNext(id -> loggedUserId = id);
    }

    /**
     * zip emits only when all three sources have emitted, so if any source emits nothing, for
     * example a user who is not a project member, the adapter is never updated.
     */
    private Observable<Triple<Map<Id, GroupModel>, Map<Id, UserModel>, Map<Id, TaskModel>>> zipDataFromDB() {
        return Observable.zip(groupObservable(), userObservable(), taskObservable(), Triple::create)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Deferred so getCompletedProjectId is read when subscribed, after any mode or project change.
     */
    private Observable<Map<Id, GroupModel>> groupObservable() {
        return Observable.defer(() -> db.getHashedGroupsRx(getCompletedProjectId()).subscribeOn(Schedulers.io()));
    }

    private Observable<Map<Id, UserModel>> userObservable() {
        return Observable.defer(() -> db.getHashedUsersRx().subscribeOn(Schedulers.io()));
    }

    /**
     * Picks the query by mode, completed first and calendar second. In project mode it reads the
     * project, takes the logged user's member entry, maps it to whether the permission group is
     * ASSIGNED_TASKS and passes that flag to the task query; a missing project, member list or
     * member ends the chain without an item.
     */
    private Observable<Map<Id, TaskModel>> taskObservable() {
        return isInCompletedMode()
                ? Observable.defer(() ->
                db.getHashedCompletedTaskRx(getCompletedProjectId(),
                        getStartTime(DateTime.now().withTime(23, 59, 59, 999)),
                        getEndTime(),
                        isInAllMode()))
                : isInCalendarMode()
                ?  Observable.defer(() ->
                db.getHashedScheduledTasksRx(getStartDateTimeStruct(), getEndDateTimeStruct(), isStartAt(), isDueAt()))
                : Observable.defer(() -> db.getProjectRx(projectId).subscribeOn(Schedulers.io()))
                .filter(projectModel -> projectModel != null)
                .map(projectModel -> projectModel.getMembers())
                .filter(members -> members != null)
                .filter(members -> members.has(loggedUserId))
                .map(members -> members.get(loggedUserId))
                .filter(member -> member != null)
                .map(member -> member.permissionGroup() == PermissionGroup.ASSIGNED_TASKS)
                .flatMap(permissionGroup -> db.getHashedTasksRx(projectId, permissionGroup))
                .subscribeOn(Schedulers.io());
    }


    /**
     * Each response records the requested end time and the server's more flag, which drives
     * moreToDownload and noMoreToDownload. Nothing is stored until the caller subscribes.
     */
    public Observable<CompletedResponse> getCompleted(DateTime startTime, DateTime endTime) {
        return api.getCompleted(startTime, endTime)
                .doOnNext(response -> {
                    latestEndTime = endTime;
                })
                .doOnNext(completedResponse -> setHasMoreTasks(completedResponse.more()));
    }

    /**
     * Collects one formatted day string per task by start or due date, depending on the schedule
     * mode, adds one new group per distinct day parented to id(), then puts this presenter's own
     * group under id(). The set means many tasks on one day yield one group.
     */
    public void appendTimestampGroupOfCalendar(Triple<Map<Id, GroupModel>, Map<Id, UserModel>, Map<Id, TaskModel>> items) {


        Set<String> dateTimes = new HashSet<>();
        for (TaskModel task : items.third().values()) {
            if(task != null) {
                DateTimeStruct dateTimeStruct = null;
                switch (scheduleMode()) {
                    case ByStartAt: {
                        dateTimeStruct = task.getStartAt();
                        break;
                    }
                    case ByDueAt: {
                        dateTimeStruct = task.getDueAt();
                        break;
                    }
                }
                if(dateTimeStruct != null) {
                    DateTime dateTime = dateTimeStruct.date();
                    if (dateTimeStruct.hasTime()) {
                        // A date with a time keeps its instant and is shown in the device zone.
                        dateTime = dateTime.toDateTime(DateTimeZone.getDefault());
                    } else {
                        // A date-only value keeps its fields and only changes zone, so the day
                        // does not shift; converting instead would move a midnight UTC date back a
                        // day in a zone behind UTC.
                        dateTime = dateTime.withZoneRetainFields(DateTimeZone.getDefault());
                    }

                    dateTimes.add(dateTime.toString(format));
                }
            }
        }

        for (String dateTime : dateTimes) {
            GroupModel groupModel = db.newGroup(dateTime, projectId);
            groupModel.resetParentId(id());
            items.first().put(groupModel.getId(), groupModel);
        }
        items.first().put(id(), group);
    }

    /**
     * Builds one group per distinct completion day, taking the completedAt year, month and day at
     * midnight in the zone of DateTime.now(). All values share that zone, so the set removes
     * same-day duplicates; the group map then gets this group under id().
     */
    public void appendTimestampGroup(Triple<Map<Id, GroupModel>, Map<Id, UserModel>, Map<Id, TaskModel>> items) {
        Set<DateTime> dateTimes = new HashSet<>();
        for (TaskModel task : items.third().values()) {
            DateTime date = task.getCompletedAt();
            dateTimes.add(DateTime.now().withDate(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()).withTimeAtStartOfDay());
        }

        for (DateTime dateTime : dateTimes) {
            GroupModel groupModel = db.newGroup(dateTime.toString(format), projectId);
            groupModel.resetParentId(id());
            items.first().put(groupModel.getId(), groupModel);
        }
        items.first().put(id(), group);
    }

    /**
     * A null user passes null features to the permission helper.
     */
    private PermissionResolver stdCollect(ProjectModel project, UserModel loggedUser) {
        return pH.collect(project, loggedUser == null ? null : loggedUser.getFeatures());
    }

    /**
     * Completed mode always disables drag and drop. Otherwise the project and logged user are
     * zipped and the reorder permission handler stores its verdict in a one-element array, since
     * the lambda can only capture effectively final variables; flatMap then emits whatever the
     * handler has stored by then.
     */
    public Observable<GroupAdapter.DragAndDropMode> getDragAndDropMode() {
        if(isInCompletedMode()) {
            return Observable.just(GroupAdapter.DragAndDropMode.DISABLED);
        } else {
            if(isInCompletedMode()) {
                return Observable.just(GroupAdapter.DragAndDropMode.ENABLED);
            }
            final GroupAdapter.DragAndDropMode[] mode = new GroupAdapter.DragAndDropMode[1];
            return db.getProjectRx(projectId)
                    .zipWith(db.getUserIfPresentRx(loggedUserId), Pair::new)
                    .doOnNext(projectUserPair -> stdCollect(projectUserPair.first, projectUserPair.second)
                            .canReorderTasks(loggedUserId, projectUserPair.first.getOwnerId()).handle(fragment.getContext(), new ResolvedPermission.ResolvedPermissionHandleListener() {
                                @Override
                                public void onActionAllowed() {
                                    mode[0] = GroupAdapter.DragAndDropMode.ENABLED;
                                }

                                @Override
                                public void onActionDisallowed(String title, Spanned description) {
                                    mode[0] = GroupAdapter.DragAndDropMode.DISABLED;
                                }

                                @Override
                                public void onNotMember() {

                                }
                            }))
                    .flatMap(userProjectPair -> Observable.just(mode[0]));
        }
    }

    /**
     * List state is keyed by the group id, or the string "null" when no group is set; without a
     * state map this does nothing.
     */
    public void saveInstanceState(Parcelable parcelable) {
        String id = group != null ? group.getId().value() : "null";
        if(groupListStates != null) {
            groupListStates.put(id, parcelable);
        }
    }

    /**
     * Mirrors saveInstanceState's key, so it returns the state saved for the same group, or null.
     */
    public Parcelable restoreInstanceState() {
        String id = group != null ? group.getId().value() : "null";
        return groupListStates != null ? groupListStates.get(id) : null;
    }

    public DateTime latestEndTime() {
        return latestEndTime;
    }

    public String getGroupName() {
        // With no group set, this fallback name and the default style below stand in for it.
        return group == null ? "Uncategorized tasks" : group.getName();
    }

    public ITaskStyle getGroupStyle() {
        return group == null ? StyleHelper.defaultTaskStyle() : group.getStyle();
    }

    public GroupModel getGroup() {
        return group;
    }

    public void setGroup(GroupModel group) {
        this.group = group;
    }

    public Bundle getArguments() {
        return arguments;
    }

    /**
     * Returns an empty Id when no group is set; this value becomes the adapter's group id and the
     * parent of the per-day groups.
     */
    public Id id() {
        return group == null ? com.norlatro.model.Id.empty() : group.getId();
    }

    /**
     * Created on first call and reused afterwards.
     */
    public GroupData groupData() {
        if(groupData == null) {
            groupData = new GroupData();
        }
        return groupData;
    }
}
