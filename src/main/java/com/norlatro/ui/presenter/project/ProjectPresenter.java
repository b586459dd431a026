/*
 * Drives a project screen whose pager shows a detail page, a workflow or calendar page, and a
 * completed or all-completed page. A separate state object exists for each of the five page kinds,
 * and setCurrentState points currentState at one of them from the pager position. Most reads and
 * navigation calls go through currentState and do nothing while it is null. Calls must come in
 * order: onCreate injects the helpers, init stores the fragment and mode flags and subscribes to
 * the create, update and delete streams, and onDestroy tears that down. Workflow data comes from
 * the local database, or from a project download when the project is missing or not yet
 * downloaded, and permission checks are resolved against the logged user's features.
 */
package com.norlatro.ui.presenter.project;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.widget.Toast;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.internal.exception.ExceptionHandler;
import com.norlatro.internal.exception.NetworkNotAvailableException;
import com.norlatro.internal.exception.PermissionDeniedException;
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
import com.norlatro.model.database.GroupModelWrapper;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.patch.type.IPatchType;
import com.norlatro.model.patch.type.TaskPatchType;
import com.norlatro.model.permission.PermissionHelper;
import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.model.project.Member;
import com.norlatro.model.project.Members;
import com.norlatro.model.theme.StyleHelper;
import com.norlatro.model.theme.ThemeType;
import com.norlatro.model.user.details.UserDetails;
import com.norlatro.ui.Injectable;
import com.norlatro.ui.adapter.group.sorter.GroupSorter;
import com.norlatro.ui.fragment.project.ProjectFragment;
import com.norlatro.ui.presenter.databinding.ProjectDetailInfo;
import com.norlatro.utility.RxUtils;
import com.norlatro.utility.ToastUtils;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class ProjectPresenter implements Injectable {

    /**
     * Throttle window for the sync listeners: with throttleLast, a burst of matching events inside
     * 500 ms yields only its last event, so one refresh runs instead of one per event.
     */
    private static final int INTERVAL_DURATION = 500;
    private static final TimeUnit TIME_UNIT = TimeUnit.MILLISECONDS;

    /**
     * These injected helpers stay null until injectAppComponent runs, so onCreate must come before
     * init, whose listeners call updates.listen(), creates.listen() and deletes.listen().
     */
    protected @Inject DatabaseHelper db;
    protected @Inject RxApiHelper api;
    protected @Inject EntityUpdateRxSubject updates;
    protected @Inject EntityCreateRxSubject creates;
    protected @Inject EntityDeleteRxSubject deletes;
    protected @Inject PermissionHelper ph;

    /**
     * Never null: it starts empty and setProjectId swaps null for an empty Id, so the filters that
     * call is() against it always get a value.
     */
    private Id projectId = Id.empty();
    private ProjectFragment fragment;
    /**
     * Private copy of the three mode flags, cleared and refilled by init; KEY_IS_COMPLETED_MODE is
     * later overwritten by setInCompletedMode on each page switch.
     */
    private Bundle arguments = new Bundle();

    /**
     * Decides which of the two new-task dates receives the current page date; it is kept non-null
     * by its initial value, setMode and onDestroy.
     */
    private ScheduleMode mode = ScheduleMode.ByStartAt;
    /**
     * Kept in step with currentState by setCurrentState; getGroup switches on this value rather
     * than on the state object.
     */
    private StateType currentType = StateType.UNKNOWN;
    private DetailState detailState = new DetailState();
    private WorkflowState workflowState = new WorkflowState();
    private CompletedState completedState = new CompletedState();
    /**
     * Same class as completedState but a separate instance, so the completed and all-completed
     * pages do not share one state object.
     */
    private CompletedState allCompletedState = new CompletedState();
    private CalendarState calendarState = new CalendarState();
    /**
     * Null until setCurrentState accepts a position and again after onDestroy; most callers treat
     * null as nothing to do.
     */
    private State currentState;

    /**
     * Saved Parcelable states keyed by String, handed out as the live map by getGroupListStates
     * and emptied in onDestroy.
     */
    private HashMap<String, Parcelable> groupListStates = new HashMap<>();
    /**
     * Null means the listeners are not registered: initSyncListener subscribes only when this is
     * null, and onDestroy sets it back to null.
     */
    private CompositeSubscription compositeSubscription;

    private ProjectDetailInfo projectDetailInfo = new ProjectDetailInfo();

    @Override public void injectAppComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    /**
     * Injection has to run first because setCurrentThemeType reads the logged user through db;
     * projectId here is whatever setProjectId stored before, or the empty Id.
     */
    public void onCreate(AppComponent appComponent) {
        injectAppComponent(appComponent);
        setCurrentThemeType(projectId);
    }

    /**
     * Returns the subscriptions, fragment, flags, mode, type and every state object to their
     * starting values; projectId and projectDetailInfo are left as they are.
     */
    public void onDestroy() {
        groupListStates.clear();
        // Unsubscribing stops every listener registered in initSyncListener, and nulling the field
        // lets the next init register a fresh set.
        if (compositeSubscription != null && !compositeSubscription.isUnsubscribed()) {
            compositeSubscription.unsubscribe();
            compositeSubscription.clear();
            compositeSubscription = null;
        }

        currentState = null;
        fragment = null;
        arguments.clear();

        mode = ScheduleMode.ByStartAt;
        currentType = StateType.UNKNOWN;
        detailState.destroy();
        workflowState.destroy();
        completedState.destroy();
        allCompletedState.destroy();
        calendarState.destroy();
    }

    /**
     * Only the three known flags are copied; a null args leaves the cleared bundle, so every flag
     * then reads as false.
     */
    public void init(ProjectFragment fragment, Bundle args) {
        this.fragment = fragment;

        this.arguments.clear();
        if (args != null) {
            this.arguments.putBoolean("KEY_IS_COMPLETED_MODE", args.getBoolean("KEY_IS_COMPLETED_MODE", false));
            this.arguments.putBoolean("KEY_IS_ALL_MODE", args.getBoolean("KEY_IS_ALL_MODE", false));
            this.arguments.putBoolean("KEY_IS_CALENDAR_MODE", args.getBoolean("KEY_IS_CALENDAR_MODE", false));
        }

        initSyncListener();
    }

    /**
     * Registers six listeners, each throttled and bound to the fragment with RxUtils.standardBind,
     * and each error only logged so the screen keeps running.
     */
    private void initSyncListener() {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();

            // Updates to this project's own entity reload the current page.
            compositeSubscription.add(updates.listen()
                    .filter(data -> data.first() == EntityType.PROJECT && data.second().is(projectId))
                    .throttleLast(INTERVAL_DURATION, TIME_UNIT)
                    .compose(RxUtils.standardBind(fragment))
                    .subscribe(data -> {
                        refresh();
                    }, throwable -> {
                        Timber.e(throwable, "update project");
                    })
            );

            // Deletes aimed at this project re-download it through checkAfterDelete instead of a
            // plain refresh, so its network and permission errors reach the user.
            compositeSubscription.add(
                deletes.listen()
                    .filter(data -> data.first == EntityType.PROJECT && data.second.is(projectId))
                    .throttleLast(INTERVAL_DURATION, TIME_UNIT)
                    .compose(RxUtils.standardBind(fragment))
                    .subscribe(data -> {
                        checkAfterDelete();
                    }, throwable -> {
                        Timber.e(throwable, "delete something of project");
                    })
            );

            // Only new top-level groups (empty parent id) of this project count; the throttle
            // comes before the page filter, so of a burst only the last group is checked, and it
            // is marked selected in workflowState before the refresh.
            compositeSubscription.add(creates.listen()
                    .ofType(GroupModel.class)
                    .filter(group -> group.getProjectId().is(projectId))
                    .filter(group -> group.getParentId().isEmpty())
                    .throttleLast(INTERVAL_DURATION, TimeUnit.MILLISECONDS)
                    .filter(group -> currentState == workflowState)
                    .doOnNext(group -> workflowState.setSelected(group.getId()))
                    .compose(RxUtils.standardBind(fragment))
                    .subscribe(group -> {
                        refresh();
                    }, throwable -> {
                        Timber.e(throwable, "create group");
                    })
            );

            // Group deletes are not filtered by project; the workflow check runs before the
            // throttle, so deletes arriving while another page is current are dropped outright.
            compositeSubscription.add(deletes.listen()
                    .filter(data -> data.first == EntityType.GROUP)
                    .filter(data -> currentState == workflowState)
                    .throttleLast(INTERVAL_DURATION, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.standardBind(fragment))
                    .subscribe(data -> {
                        refresh();
                    }, throwable -> {
                        Timber.e(throwable, "delete group");
                    })
            );

            // Group updates from any project refresh only if the workflow page is current once the
            // throttle window closes.
            compositeSubscription.add(updates.listen()
                    .filter(data -> data.first() == EntityType.GROUP)
                    .throttleLast(INTERVAL_DURATION, TimeUnit.MILLISECONDS)
                    .filter(data -> currentState == workflowState)
                    .compose(RxUtils.standardBind(fragment))
                    .subscribe(data -> {
                        refresh();
                    }, throwable -> {
                        Timber.e(throwable, "update group");
                    })
            );

            // A user update can change the logged user's theme feature, so the theme is recomputed
            // before the refresh; on the detail page, members missing from the local user table
            // are fetched too.
            compositeSubscription.add(
                updates.listen()
                    .filter(data -> data.first() == EntityType.USER)
                    .throttleLast(INTERVAL_DURATION, TimeUnit.MILLISECONDS)
                    .compose(RxUtils.standardBind(fragment))
                    .subscribe(pair -> {
                        setCurrentThemeType(projectId);
                        refresh();
                        if (currentState == detailState) {
                            syncUsers();
                        }
                    }, throwable -> {
                        Timber.e(throwable, "update user");
                    })
            );
        }
    }

    /**
     * reload the data to current view.
     */
    public void refresh() {
        // Either checks membership and then refreshes, or refreshes directly, depending on the
        // page; with no current state it does nothing.
        Timber.d("### refresh ###");
        if (currentState != null) {
            if (currentState.type() == StateType.WORKFLOW) {
                // On the workflow page the logged user's membership is checked before the fragment
                // reloads.
                db.getProjectRxOrNull(projectId())
                    .subscribeOn(Schedulers.io())
                    .flatMap(projectModel -> {
                        // A project not yet in the database emits true, so the fragment still
                        // refreshes and getGroupListRx can download it.
                        if (projectModel == null) {
                            return Observable.just(true);
                        }
                        return Observable.just(projectModel)
                            .zipWith(db.getLoggedUserRx(), (project, user) -> {
                                // Members is looked up by user Id; a null member means the logged
                                // user is no longer part of this project.
                                Member member = project.getMembers().get(user.getId());
                                return member != null;
                            });
                    })
                    .compose(RxUtils.standardBind(fragment))
                    .subscribe(isMember -> {
                        if (isMember) {
                            fragment.refresh();
                        }
                        else {
                            // A user who is not a member leaves the screen through the drawer
                            // activity's back handling.
                            fragment.getDrawerActivity().onBackPressed();
                        }
                    }, throwable -> {
                        Timber.e(throwable, "update project");
                    });
            }
            else {
                // The detail and date pages reload with no membership check.
                fragment.refresh();
            }
        }
    }

    /**
     * manually sync the data of project, groups, and task with server.
     */
    public void checkAfterDelete() {
        // With no page active there is nothing to reload, so the download is skipped.
        if (currentState != null) {
            // downloadProject fetches the project from the API and re-reads its groups; only
            // success leads to a refresh.
            downloadProject(projectId())
                .compose(RxUtils.standardBind(fragment))
                    .subscribe(list -> {
                        refresh();
                    }, throwable -> {
                        Timber.e(throwable, "get project data Error");

                        // Each processException call pairs an exception class name with an action:
                        // no network shows a snackbar, permission denied shows the not-member
                        // alert.
                        ExceptionHandler.processException(throwable, NetworkNotAvailableException.class.getName(), () -> {
                            fragment.showSnackBar(R.string.error_network_not_available_txt, Toast.LENGTH_SHORT);
                        });
                        ExceptionHandler.processException(throwable, PermissionDeniedException.class.getName(), () -> {
                            fragment.alertNotMember();
                        });
                    });

        }
    }

    /**
     * refresh the data in detail view.
     */
    public void refreshDetail(SubscriberListener subscriberListener) {
        // The emitted list holds the project's filtered users with the owner first; setting the
        // project name on projectDetailInfo happens as a side effect upstream.
        getUserModeListRx()
                .compose(fragment.bindToLifecycle())
                .compose(RxUtils.standardBind(fragment))
                .subscribe(models -> subscriberListener.process(models), throwable -> Timber.e(throwable, "err"));
    }

    /**
     * refresh the data in workflow view.
     */
    public void refreshWorkflow(SubscriberListener subscriberListener,
                                SubscriberListener beforeListener,
                                SubscriberListener afterListener,
                                SubscriberListener throwableListener) {
        // The main-thread subscribeOn sits below doOnSubscribe, so beforeListener runs on the main
        // thread. The io subscribeOn inside getGroupListRx still decides where the data is loaded.
        // afterListener runs after both success and error. The pages are set only while the view
        // exists: a refresh ordered after its destruction would add pages that never get a view.
        getGroupListRx()
                .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(RxUtils.standardBind(fragment))
                .doOnSubscribe(() -> beforeListener.process(null))
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> afterListener.process(null))
                .subscribe(data -> subscriberListener.process(data)
                        ,throwable -> throwableListener.process(throwable));
    }

    /**
     * refresh the data in other view, ex: completedList, allCompletedList and
     * calendar view.
     */
    public void refreshOther(SubscriberListener subscriberListener) {
        // Emits the current state type once to the listener, bound to the fragment's view.
        Observable.just(getCurrentType())
                .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(RxUtils.standardBind(fragment))
                .subscribe(stateType -> subscriberListener.process(stateType)
                        , throwable -> Timber.e(throwable, "Error"));
    }

    /**
     * change the state to another when swipe the panel.
     */
    public void onPageSelected(int position) {
        // Pager selection is passed on to the active state; before any state is set it is ignored.
        if (currentState != null) {
            currentState.onPageSelected(position);
        }
    }

    /**
     * Check if the presenter has a current state.
     */
    public boolean isInState() {
        return currentState != null;
    }

    public boolean isInCalendar() {
        // Compares by identity, so this is true only after setCurrentState chose calendarState.
        return currentState == calendarState;
    }

    /**
     * jump to the position of the given date.
     */
    public void jumpTo(DateTime dateTime) {
        // Works only on a date page: a null state, a failed cast or any error from getPosition is
        // logged and swallowed, and no jump happens.
        try {
            jumpTo(((DateState) currentState).getPosition(dateTime));
        } catch (Exception e) {
            Timber.e(e, "jumpTo " + dateTime);
        }
    }

    /**
     * jump to the given position in the date state and refresh.
     */
    public void jumpTo(int position) {
        // The refresh runs only if the cast and the state's jump succeed; on any exception both
        // are skipped and only a log entry remains.
        try {
            ((DateState) currentState).jumpTo(position);
            refresh();
        } catch (Exception e) {
            Timber.e(e, "jumpTo " + position);
        }
    }

    /**
     * get current mode to load the data on calendar view.
     * @return name of the current ScheduleMode
     */
    public String getCalendarMode() {
        // Returns the enum constant's name, for example "ByStartAt" for the default mode.
        return mode != null ? mode.name() : null;
    }

    /**
     * set the schedule mode, defaulting to ByStartAt.
     */
    public void setMode(ScheduleMode mode) {
        // A null mode falls back to ByStartAt, which keeps the switch in getNewTaskDateTimes free
        // of nulls.
        this.mode = mode == null ? ScheduleMode.ByStartAt : mode;
    }

    /**
     * return preset start and due dates for a new task according to the schedule mode.
     */
    public DateTimeStruct[] getNewTaskDateTimes() {
        // Returns null with no current state, otherwise a two-slot array of start date then due
        // date.
        DateTimeStruct[] dateTimes = null;
        if (currentState != null) {
            dateTimes = new DateTimeStruct[2];
            // Only one slot gets the page date; for example ByDueAt yields [null, currentDate];
            // any other mode leaves both slots null.
            switch (mode) {
                case ByStartAt:
                    dateTimes[0] = currentState.getCurrentDate(false);
                    dateTimes[1] = null;
                    break;
                case ByDueAt:
                    dateTimes[0] = null;
                    dateTimes[1] = currentState.getCurrentDate(false);
                    break;
                default:
                    dateTimes[0] = null;
                    dateTimes[1] = null;
                    break;
            }
        }
        return dateTimes;
    }

    /**
     * number of pages in the current state.
     */
    public int getCount() {
        // With no current state the count is 0.
        return currentState != null ? currentState.size() : 0;
    }

    /**
     * get Group if position is between 0 and data size, otherwise return null
     */
    @Nullable
    public GroupModelWrapper getGroup(int position) {
        // Any exception, such as an index past the workflow data or a failed DateState cast, is
        // logged and yields null; DETAIL and UNKNOWN fall through to null as well.
        try {
            switch (currentType) {
                case WORKFLOW:
                    // Workflow positions index straight into workflowState's list.
                    return getData().get(position);
                case COMPLETED:
                case ALL_COMPLETED:
                case CALENDAR:
                    // Today's start is taken once and fed to both getPeriod and getGroupName, so
                    // the period and the name come from the same day even if midnight passes
                    // between the calls.
                    DateTime todayStart = DateTime.now().withTimeAtStartOfDay();
                    Pair<DateTime, DateTime> period = ((DateState)currentState).getPeriod(position, todayStart, true);
                    // Date pages have no stored groups, so a group is built with the state's name
                    // for this position and wrapped with the period's start and end.
                    return new GroupModelWrapper(
                            db.newGroup(((DateState)currentState).getGroupName(position, todayStart), projectId()),
                            period.first,
                            period.second);
            }
        } catch (Exception e){
            Timber.e(e, "getGroup " + position);
        }
        return null;
    }

    /**
     * Maps pager positions: 0 is detail, 1 is calendar when the calendar flag is set and workflow
     * otherwise, 2 is all-completed when the all flag is set and completed otherwise.
     */
    public void setCurrentState(int position) {
        StateType type;
        switch (position) {
            case 0:
                type = StateType.DETAIL;
                break;
            case 1:
                type = isInCalendarMode() ? StateType.CALENDAR : StateType.WORKFLOW;
                break;
            case 2:
                type = isInAllMode() ? StateType.ALL_COMPLETED : StateType.COMPLETED;
                break;
            default:
                type = StateType.UNKNOWN;
                break;
        }
        // Any other position logs a warning and leaves currentType and currentState unchanged.
        if (type == StateType.UNKNOWN) {
            Timber.w("set state error: position=%s", position);
            return;
        }

        // Example: position 2 with KEY_IS_ALL_MODE true gives ALL_COMPLETED, so allCompletedState
        // becomes current and completed mode is switched on.
        currentType = type;
        switch (type) {
            case DETAIL:
                // The detail page leaves the completed flag at its previous value.
                currentState = detailState;
                break;
            case WORKFLOW:
                currentState = workflowState;
                // setInCompletedMode also calls into the fragment, so init must have run before
                // any non-detail page is chosen.
                setInCompletedMode(false);
                break;
            case CALENDAR:
                currentState = calendarState;
                setInCompletedMode(false);
                break;
            case COMPLETED:
                currentState = completedState;
                setInCompletedMode(true);
                break;
            case ALL_COMPLETED:
                currentState = allCompletedState;
                setInCompletedMode(true);
                break;
        }
    }

    public StateType getCurrentType() {
        return currentType;
    }

    /**
     * Has no null check: it needs setCurrentState to have chosen a page first.
     */
    public DateTimeStruct getCurrentDate(boolean hasTime) {
        return currentState.getCurrentDate(hasTime);
    }

    /**
     * Looks for project members missing from the local user map and fetches each one from the API;
     * if none are missing, the empty list is filtered out and no request is made.
     */
    private void syncUsers() {
        Observable.defer(() -> getProjectRx())
                .flatMap(project -> db.getHashedUsersRx()
                        .flatMap(users -> Observable.from(project.getMembers())
                                .filter(member -> !users.containsKey(member.userId()))
                                .map(member -> member.userId())
                                .toList()
                        )
                )
                .filter(missingUserIds -> !missingUserIds.isEmpty())
                .flatMap(missingUserIds -> Observable.from(missingUserIds))
                .flatMap(missingUserId -> {
                    // One API request per missing user id; each returned model triggers its own
                    // refresh, so three missing users can cause three refreshes.
                    return api.getEntity(missingUserId, EntityType.USER);
                })
                .compose(RxUtils.standardBind(fragment))
                .subscribe(model -> {
                    refresh();
                }, throwable -> {
                    Timber.e(throwable, "sync users error");
                });
    }

    /**
     * Computes the task's new project-list position from its previous and next neighbours among
     * the project's positioned tasks, then moves it to targetGroupId.
     */
    public void reOrderTask(TaskModel task, Id previousTaskId, Id nextTaskId, Id targetGroupId) {
        db.getTasksWithPositionRx(projectId())
                .map(tasks -> ListPositions.calculateTaskProjectListPosition(tasks, previousTaskId, nextTaskId, task.getId()))
                .compose(RxUtils.standardBind(fragment))
                .subscribe(projectListPosition -> {
                    // The group and position are written and committed before the update is
                    // posted, so listeners of the update stream see the new values.
                    task.resetGroupId(targetGroupId)
                            .resetProjectListPosition(projectListPosition, true)
                            .commit();

                    // The post carries a single UNKNOWN patch type with the task's id on the
                    // shared update stream.
                    List<IPatchType> patchTypeList = new ArrayList<>();
                    patchTypeList.add(TaskPatchType.UNKNOWN);
                    updates.post(Triple.create(EntityType.TASK, task.getId(), patchTypeList));

                }, throwable -> {
                    Timber.e(throwable, "ERROR");
                });
    }

    /**
     * Same pattern as the other permission handlers: load the project, collect permissions from it
     * and the logged user's features, then let the chosen check report to the listener with the
     * fragment's context.
     */
    public void handleEditProjectName(ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        getProjectRx()
                .compose(RxUtils.standardBind(fragment))
                .subscribe(projectModel -> {
                    ph.collect(projectModel, db.getLoggedUser().getFeatures())
                            .canEditProjectName()
                            .handle(fragment.getContext(), resolvedPermissionHandleListener);
                }, throwable -> Timber.e(throwable, "error"));
    }

    public void handleCreateTask(Observable<ProjectFragment.FocusedInfo> focusedInfoRx, ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        // zipWith pairs the first logged user with the first focused info; the permission check
        // uses the focused project, not projectId.
        db.getLoggedUserRx()
                .zipWith(focusedInfoRx, (user, focusedInfo) -> Pair.create(user, focusedInfo))
                .compose(RxUtils.standardBind(fragment))
                .subscribe(data -> {
                    ph.collect(data.second.project(), data.first.getFeatures())
                            .canCreateTask()
                            .handle(fragment.getContext(), resolvedPermissionHandleListener);
                }, throwable -> {
                    // Any failure in loading the user or focused info ends in a long toast instead
                    // of the permission check.
                    Timber.e(throwable, "ERROR");
                    ToastUtils.longToast(fragment.getActivity(), "Could not create new task.");
                });
    }

    public void handleCreateGroup(Observable<ProjectFragment.FocusedInfo> focusedInfoRx, ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        // Same as handleCreateTask, but checks group creation and its failure toast names a
        // category.
        db.getLoggedUserRx()
                .zipWith(focusedInfoRx, (user, focusedInfo) -> Pair.create(user, focusedInfo))
                .compose(RxUtils.standardBind(fragment))
                .subscribe(data -> {
                    ph.collect(data.second.project(), data.first.getFeatures())
                            .canCreateGroup()
                            .handle(fragment.getContext(), resolvedPermissionHandleListener);
                }, throwable -> {
                    Timber.e(throwable, "ERROR");
                    ToastUtils.longToast(fragment.getActivity(), "Could not create new category.");
                });
    }

    /**
     * return userList in project and the project name.
     */
    public Observable<List<UserModel>> getUserModeListRx() {
        // Defers the project query to subscription time and records its name on projectDetailInfo
        // before the users load.
        return Observable.defer(() -> getProjectRx())
                .doOnNext(projectModel -> projectDetailInfo().setProjectName(projectModel.getName()))
                .flatMap(projectModel -> {
                    return Observable.defer(() -> db.getFilteredUsersRx(projectId()))
                            .doOnNext(models -> {
                                UserModel owner = null;
                                for(UserModel userModel : models) {
                                    if (userModel.getId() != null
                                            && userModel.getId().equals(projectModel.getOwnerId())) {
                                        owner = userModel;
                                    }
                                }

                                if (owner != null) {
                                    // The list from getFilteredUsersRx is changed in place, so it
                                    // must accept remove and add.
                                    models.remove(owner);
                                    models.add(0, owner);
                                }
                            });
                });
    }

    /**
     * return grouplist in workflow.
     */
    public Observable<Collection<? extends GroupModelWrapper>> getGroupListRx() {
        // Three paths: a project missing from the database is downloaded; one present but not yet
        // downloaded gets its name recorded and is downloaded; a downloaded one reads its groups
        // straight from the database.
        return db.getProjectRxOrNull(projectId())
                .subscribeOn(Schedulers.io())
                .flatMap(projectModel -> {
                    if (projectModel == null) {
                        return downloadProject(projectId());
                    }
                    else {
                        return Observable.just(projectModel)
                                .doOnNext(project -> {
                                    projectDetailInfo().setProjectName(project.getName());
                                })
                                .flatMap(project -> {
                                    if (project.isDownloaded()) {
                                        return groupObservable();
                                    }
                                    else {
                                        return downloadProject(projectId());
                                    }
                                });
                    }
                });
    }

    private Observable<? extends Collection<? extends GroupModelWrapper>> groupObservable() {
        // Wraps each main group with null period bounds and returns them sorted by GroupSorter,
        // working on the io scheduler.
        return db.getMainGroupsRx(projectId())
                .flatMap(list -> Observable.from(list))
                .map(item -> new GroupModelWrapper(item, null, null))
                .toList()
                .map(groups -> new GroupSorter().sort(groups))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Shows a snackbar when the download starts; api.getProject's result is discarded and the
     * groups are then read from the database through groupObservable.
     */
    private Observable<? extends Collection<? extends GroupModelWrapper>> downloadProject(Id projectId) {
        return Observable.just(projectId)
                .doOnNext(any -> fragment.showSnackBar("Downloading project", Toast.LENGTH_SHORT))
                .flatMap(id -> api.getProject(id))
                .flatMap(any -> groupObservable());
    }

    public Bundle getArguments() {
        return arguments;
    }

    /**
     * Reads the flag copied in init; false if init got null args or the flag was absent.
     */
    public boolean isInCalendarMode() {
        return getArguments().getBoolean("KEY_IS_CALENDAR_MODE", false);
    }

    public boolean isInAllMode() {
        return getArguments().getBoolean("KEY_IS_ALL_MODE", false);
    }

    /**
     * Stores the flag and pushes it to the fragment; fails if init has not yet set the fragment.
     */
    public void setInCompletedMode(boolean isIn) {
        arguments.putBoolean("KEY_IS_COMPLETED_MODE", isIn);
        fragment.setInCompletedMode(isIn);
    }

    public void setProjectId(Id projectId) {
        // Null becomes the empty Id, so projectId() never returns null.
        this.projectId = projectId == null ? Id.empty() : projectId;
    }

    public Id projectId() {
        return projectId;
    }

    public Observable<ProjectModel> getProjectRx() {
        return db.getProjectRx(projectId());
    }

    public ScheduleMode mode() {
        return mode;
    }

    /**
     * Always writes the workflow state's data, whatever page is current.
     */
    public void updateData(Collection<? extends GroupModelWrapper> data) {
        workflowState.updateData(data);
    }

    public List<GroupModelWrapper> getData() {
        return workflowState.getData();
    }

    public int findPosition() {
        // Delegates to the current state; 0 when there is none.
        return currentState != null ? currentState.findPosition() : 0;
    }

    /**
     * get showName for current choiced date in date picker.
     */
    public String getShowName(int position) {
        // Returns null when currentState is not a date state or the lookup throws.
        String showName = null;
        try {
            showName = ((DateState)currentState).getShowName(position);
        } catch (Exception e) {
            Timber.e(e, "get show name");
        }
        return showName;
    }

    /**
     * Returns the shared info object that getUserModeListRx and getGroupListRx write the project
     * name into.
     */
    public ProjectDetailInfo projectDetailInfo() {
        if (projectDetailInfo == null) {
            projectDetailInfo = new ProjectDetailInfo();
        }
        return projectDetailInfo;
    }

    /**
     * return the project members if the logged user may remove the clicked user.
     */
    public Observable<Members> projectMemberClickedRx(final UserDetails clickedUser) {
        // Completes with no item unless every check passes: the clicked user has an id, the
        // project has members, the clicked user is not the owner, the logged user is a member, and
        // canRemoveMember allows it.
        return Observable.just(clickedUser)
                .filter(userDetails -> userDetails.userId() != null)
                .flatMap(userDetails -> getProjectRx())
                .filter(projectModel -> projectModel.getMembers() != null)
                .filter(projectModel -> !clickedUser.userId().is(projectModel.getOwnerId()))
                .zipWith(db.getLoggedUserRx(), (projectModel, loginUserModel) -> {
                    Pair<ProjectModel, UserModel> result = Pair.create(projectModel, loginUserModel);
                    return result;
                })
                .filter(pair -> {
                    Member currentMember = pair.first.getMembers().get(pair.second.getId());
                    return currentMember != null;
                })
                .filter(pair -> canRemoveMember(clickedUser.userId(), pair.second.getId(), pair.first))
                .map(pair -> {
                    ProjectModel model = pair.first;
                    return model.getMembers();
                });
    }

    /**
     * ADMIN and DEFAULT may remove anyone, ASSIGNED_TASKS only themselves, and other groups no
     * one; for example an ASSIGNED_TASKS user clicking someone else gets false.
     */
    private boolean canRemoveMember(Id clickedUserId, Id loggedId, ProjectModel projectModel) {
        boolean canRemove = false;
        try {
            Member currentMember = projectModel.getMembers().get(loggedId);
            PermissionGroup permissionGroup = currentMember.permissionGroup();
            switch (permissionGroup) {
                case ASSIGNED_TASKS:
                    if (clickedUserId.is(loggedId)) {
                        canRemove = true;
                    }
                    break;
                case ADMIN:
                case DEFAULT:
                    canRemove = true;
                    break;
            }
        }
        catch(Exception e){
            Timber.e(e, "error");
        }

        return canRemove;
    }

    /**
     * Reports through the listener whether the logged user may set this project's theme.
     */
    public void canSetTheme(ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        getProjectRx()
                .compose(RxUtils.standardBind(fragment))
                .subscribe(projectModel -> {
                    ph.collect(projectModel, db.getLoggedUser().getFeatures())
                            .canSetTheme()
                            .handle(fragment.getContext(), resolvedPermissionHandleListener);
                }, throwable -> Timber.e(throwable, "error"));
    }

    /**
     * Reports through the listener whether the logged user may edit members' permissions.
     */
    public void canUpdateMemberPermission(ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        getProjectRx()
                .compose(RxUtils.standardBind(fragment))
                .subscribe(projectModel -> {
                    ph.collect(projectModel, db.getLoggedUser().getFeatures())
                            .canEditProjectMemberPermission()
                            .handle(fragment.getContext(), resolvedPermissionHandleListener);
                }, throwable -> Timber.e(throwable, "error"));
    }

    /**
     * Reports through the listener whether the logged user may add members to the project.
     */
    public void canAddMember(ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        getProjectRx()
                .compose(RxUtils.standardBind(fragment))
                .subscribe(projectModel -> {
                    ph.collect(projectModel, db.getLoggedUser().getFeatures())
                            .canAddProjectMember()
                            .handle(fragment.getContext(), resolvedPermissionHandleListener);
                }, throwable -> Timber.e(throwable, "error"));
    }

    /**
     * The live map is returned, so caller changes persist until onDestroy clears it.
     */
    public HashMap<String, Parcelable> getGroupListStates() {
        return groupListStates;
    }

    /**
     * The new theme is written onto the logged user and committed in onNext; StyleHelper is then
     * updated after termination.
     */
    public void updateTheme(ThemeType newTheme) {
        db.getLoggedUserRx()
                .doOnNext(userModel -> {
                    userModel.resetProjectThemeType(projectId(), newTheme);
                })
                .doAfterTerminate(() -> {
                    StyleHelper.setProjectThemeType(projectId(), newTheme);
                    setCurrentThemeType(projectId());
                })
                .subscribe(userModel -> {
                    userModel.commit();
                }, throwable -> Timber.e(throwable, "err"));
    }

    public void setCurrentThemeType(Id projectId) {
        // Resets to the default first; it is replaced by the project theme only when the logged
        // user's features allow themes.
        StyleHelper.setDefaultCurrentThemeType();
        // Observable.just with no scheduler runs the lookup and the choice on the calling thread
        // before the method returns.
        Observable.just(db)
                .map(databaseHelper -> {
                    return databaseHelper.getLoggedUser().features.canSetThemes();
                })
                .subscribe(canSetTheme -> {
                    if (canSetTheme) {
                        StyleHelper.setCurrentThemeType(projectId);
                    }
                    else {
                        StyleHelper.setDefaultCurrentThemeType();
                    }
                });
    }

    /**
     * Emits false for a null or empty project list and true otherwise.
     */
    public Observable<Boolean> hasProjects() {
        return db.getProjectsRx()
                .map(projectModels -> (projectModels != null) && !projectModels.isEmpty());
    }

    /**
     * Single untyped callback; callers receive a user list, group collection, StateType, throwable
     * or null, depending on which refresh method calls it.
     */
    public static interface SubscriberListener {
        public void process(Object object);
    }
}
