/*
 * Dialog fragment where the user enters a new task: name, project, group, start and due dates,
 * repeat rule and assignees. The create factories store the presets as arguments, which onCreate
 * reads back into the target fields. onResume writes the dates into their views, and refreshUi
 * loads the project and its members into the people picker. The pickers and listeners then update
 * the target fields. The toolbar's complete action validates the input and then either checks the
 * logged user's right to create tasks in the chosen project or creates the task directly.
 * createTask computes three list positions in sequence, builds and commits the TaskModel, posts it
 * on creates and dismisses the dialog.
 */
package com.norlatro.ui.fragment.operator;

import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.internal.listpositions.ListPositions;
import com.norlatro.internal.preference.LoggedIdPreference;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.schedule.ScheduleUtils;
import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.Id;
import com.norlatro.model.Repeats;
import com.norlatro.model.ScheduleMode;
import com.norlatro.model.TaskImportance;
import com.norlatro.model.TaskStatus;
import com.norlatro.model.TaskUrgency;
import com.norlatro.model.WrappedId;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.permission.PermissionHelper;
import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.model.task.Assignment;
import com.norlatro.model.user.details.UserDetails;
import com.norlatro.ui.deprecated.GroupPickerFragment;
import com.norlatro.ui.deprecated.ProjectPickerFragment;
import com.norlatro.ui.fragment.ChildDialogFragment;
import com.norlatro.utility.DateTimeUtils;
import com.norlatro.utility.RxUtils;
import com.norlatro.utility.ToastUtils;
import com.norlatro.widget.PeopleFlowLayout;
import com.jakewharton.rxbinding.view.RxView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Use {@link #create(DateTimeStruct, DateTimeStruct, boolean)} to create this fragment instead of the constructor.
 */
public final class NewTaskFragment extends ChildDialogFragment implements PeopleFlowLayout.OnUserSelectedListener {

    /**
     * The view binder fills these fields and unbind clears them, so they are only usable while the
     * view exists.
     */
    @Bind(R.id.title)
    protected EditText nameEditView;
    @Bind(R.id.projects_container)
    protected View projectContainer;
    @Bind(R.id.projects)
    protected TextView projectsView;
    @Bind(R.id.groups_container)
    protected View groupContainer;
    @Bind(R.id.groups)
    protected TextView groupsView;
    @Bind(R.id.start_date)
    protected TextView startDateView;
    @Bind(R.id.due_date)
    protected TextView dueDateView;
    @Bind(R.id.assigned)
    protected PeopleFlowLayout assignedView;
    @Bind(R.id.repeats_value)
    protected TextView repeatsView;
    @Bind(R.id.toolbar)
    protected Toolbar toolbar;
    /**
     * A null date means none is chosen. The setTarget setters change each date together with its
     * text view.
     */
    DateTimeStruct targetDueDate;
    DateTimeStruct targetStartDate;
    /**
     * Set by injectAppComponent, so these dependencies are only usable after injection has run.
     */
    @Inject
    EntityCreateRxSubject creates;
    @Inject
    DatabaseHelper db;
    @Inject
    LoggedIdPreference loggedId;
    @Inject
    PermissionHelper pH;
    private Id targetProjectId;
    private Id targetGroupId;

    /**
     * Filled one after another by createTask's chain and read in its subscriber. They are null
     * until that chain runs.
     */
    private Double targetProjectListPosition;
    private Double targetScheduleListPosition;
    private Double targetScheduleDueAtListPosition;

    /**
     * Ids of the users who will be assigned to the task. The set is rebuilt from the people
     * widget, cleared when the project changes, and a HashSet merges duplicate ids.
     */
    private Set<Id> targetAssignedId = new HashSet<>();

    private Repeats targetRepeats;
    /**
     * Members of the current project, keyed by id, as loaded by refreshUi. They are the choices
     * offered in assignedView.
     */
    private Map<Id, UserModel> members;
    private ProjectModel project;

    /**
     * Argument keys. They are read back in onCreate; PROJECT_ID and GROUP_ID are also null checks
     * that decide which pickers are shown and whether the permission check runs.
     */
    private static final String PROJECT_ID = "PROJECT_ID";
    private static final String GROUP_ID = "GROUP_ID";
    private static final String START_DATE = "START_DATE";
    private static final String DUE_DATE = "DUE_DATE";
    private static final String ADD_LOGGED_USER = "ADD_LOGGED_USER";
    /**
     * When true, the logged user is added to targetAssignedId in onCreate and again after each
     * project change, and the flag is also passed to db.newTask.
     */
    private boolean addLoggedUserAsAssigner;

    @Override
    public void injectAppComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_new_task;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Requires arguments, which every create factory sets. A key stored with a null value
        // reads back as null, leaving that target unset.
        targetProjectId = args.getParcelable(PROJECT_ID);
        targetGroupId = args.getParcelable(GROUP_ID);
        targetStartDate = args.getParcelable(START_DATE);
        targetDueDate = args.getParcelable(DUE_DATE);
        addLoggedUserAsAssigner = args.getBoolean(ADD_LOGGED_USER);

        // On recreation the set starts empty, so only the logged user is restored, not users
        // picked earlier.
        if (addLoggedUserAsAssigner) {
            targetAssignedId.add(loggedId.value());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Writing the stored dates again on each resume refills the date text views, including
        // newly inflated ones.
        setTargetStartDate(targetStartDate);
        setTargetDueDate(targetDueDate);

        refreshUi();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // ADJUST_RESIZE shrinks the dialog when the keyboard opens. FEATURE_NO_TITLE drops the
        // dialog title bar, since the layout has its own toolbar.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        super.onViewCreated(view, savedInstanceState);

        toolbar.inflateMenu(R.menu.menu_simple_dialog);
        toolbar.setOnMenuItemClickListener(
            item -> {
                // Returning false marks the click as unhandled when validation fails. Every other
                // path returns true, including the complete action once a permission check or
                // create has started.
                if (item.getItemId() == R.id.action_complete) {
                    if (!validate()) {
                        return false;
                    } else if (getArguments().getParcelable(PROJECT_ID) == null) {
                        // A project picked in the dialog needs a permission check before creating.
                        // A project passed in by the caller skips the check.
                        checkPermission();
                    } else {
                        createTask();
                    }
                }

                return true;
            }
        );

        // Each picker is shown only when the caller did not fix that value. For example, passing a
        // project id hides the project row.
        projectContainer.setVisibility(getArguments().getParcelable(PROJECT_ID) == null ? View.VISIBLE : View.GONE);
        groupContainer.setVisibility(getArguments().getParcelable(GROUP_ID) != null ? View.GONE : View.VISIBLE);

        initUIListener();
    }

    @Override
    public void onUserClicked(UserDetails user) {

    }

    @Override
    public void onUserSelected(UserDetails user) {
        Timber.i("Assigned id is %s", user);
    }

    @Override
    public void onUserUnselected(UserDetails user) {

    }

    @Override
    public void onUserSetModified(Set<UserDetails> selectedUsers) {
        Timber.i("%s", selectedUsers);

        // Replaces the whole set with the widget's current selection, so it mirrors the picker
        // instead of accumulating ids.
        targetAssignedId.clear();
        for (UserDetails userDetails : selectedUsers) {
            targetAssignedId.add(userDetails.userId());
        }
    }

    private void initUIListener() {
        // bindToLifecycle ends the click subscription along with the fragment's lifecycle.
        RxView.clicks(projectsView)
            .compose(bindToLifecycle())
            .subscribe(
                aVoid -> {
                    // Clears the "Project needs to be selected" error that validate may have
                    // shown.
                    projectsView.setError(null);

                    ProjectPickerFragment.create().setListener(
                        id -> {
                            // Picking the same project changes nothing. A different project resets
                            // the group and the assignees, re-adds the logged user if the flag is
                            // set, and reloads the members.
                            if (!id.equals(targetProjectId)) {
                                targetProjectId = id;
                                targetGroupId = null;
                                targetAssignedId.clear();

                                if (addLoggedUserAsAssigner) {
                                    targetAssignedId.add(loggedId.value());
                                }
                                groupsView.setText(getContext().getString(R.string.uncategorized));

                                refreshUi();
                            }
                        }
                    ).show(
                        getChildFragmentManager(),
                        "projectPicker"
                    );
                },
                throwable1 -> Timber.e(throwable1, "err")
            );

        // The group picker is limited to the current targetProjectId. A null group from the picker
        // means uncategorized.
        RxView.clicks(groupsView)
            .compose(bindToLifecycle())
            .subscribe(
                aVoid -> GroupPickerFragment.create(targetProjectId)
                    .setListener(
                        group -> {
                            if (group == null) {
                                targetGroupId = null;
                                groupsView.setText(getContext().getString(R.string.uncategorized));
                            } else {
                                targetGroupId = group.getId();
                                groupsView.setText(group.getName());
                            }
                        }
                    ).show(
                    getChildFragmentManager(),
                    "groupPicker"
                ),
                throwable -> Timber.e(throwable, "err")
            );

        // Routes selection changes from the people layout to this fragment, so onUserSetModified
        // keeps targetAssignedId in step.
        assignedView.setOnUserSelectedListener(this);
    }

    /**
     * Called through the view binder's debounced click listener on the start date view.
     */
    @OnClick(R.id.start_date)
    public void onClickStartAt() {
        // The start picker opens on the current start with no repeat rule and false as its last
        // flag. The due picker passes targetRepeats and true.
        DatePickerFragment.create(targetStartDate, null, null, null, false)
            .withListener(new DatePickerFragment.CleanableOnDateSetListener() {
                @Override
                public void onDateCleared() {
                    setTargetStartDate(null);
                }


                @Override
                public void onDateSet(DateTimeStruct dateTime, Repeats repeats) {
                    // A null dateTime is ignored, since clearing a date goes through
                    // onDateCleared.
                    if (dateTime != null) {
                        // A start later than the current due date is rejected with a dialog and no
                        // field changes. A start equal to the due date passes, since only isAfter
                        // is checked.
                        if (targetDueDate != null && dateTime.isAfter(targetDueDate)) {
                            new AlertDialog.Builder(getContext())
                                .setMessage("The start date cannot be after the due date.")
                                .setPositiveButton("OK", (dialog, which) -> {})
                                .show();
                        } else {
                            setTargetStartDate(dateTime);
                            // The due date is then recomputed by getFixedStartOrDueDate from the
                            // new start's date and time flag and the old due date.
                            setTargetDueDate(DateTimeUtils.getFixedStartOrDueDate(dateTime.hasTime(), dateTime.date(), targetDueDate));
                        }
                    }
                }
            })
            .show(getChildFragmentManager(), "datePicker");
    }

    @OnClick(R.id.due_date)
    public void onClickDueAt() {
        DatePickerFragment.create(targetDueDate, null, null, targetRepeats, true)
            .withListener(new DatePickerFragment.CleanableOnDateSetListener() {
                @Override
                public void onDateCleared() {
                    setTargetDueDate(null);
                }

                @Override
                public void onDateSet(DateTimeStruct dateTime, Repeats repeats) {
                    if (dateTime != null) {
                        // Mirrors the start check: a due date earlier than the start is refused,
                        // while an equal one is accepted.
                        if (targetStartDate != null && dateTime.isBefore(targetStartDate)) {
                            new AlertDialog.Builder(getContext())
                                .setMessage("The due date cannot be before the start date.")
                                .setPositiveButton("OK", (dialog, which) -> {})
                                .show();
                        } else {
                            setTargetDueDate(dateTime);
                            // The repeat rule is only stored from the due date picker. Clearing
                            // the due date leaves targetRepeats as it is.
                            setTargetRepeats(repeats);
                            setTargetStartDate(DateTimeUtils.getFixedStartOrDueDate(dateTime.hasTime(), dateTime.date(), targetStartDate));
                        }
                    }
                }
            })
            .show(getChildFragmentManager(), "datePicker");
    }

    /**
     * Each setter stores the value and updates its view in one step, so the field and the text
     * never disagree. Call the setters only while the views are bound.
     */
    final void setTargetStartDate(DateTimeStruct dateTime) {
        targetStartDate = dateTime;
        startDateView.setText(DateTimeUtils.formatDatePart(dateTime));
    }

    final void setTargetDueDate(DateTimeStruct dateTime) {
        targetDueDate = dateTime;

        dueDateView.setText(DateTimeUtils.formatDatePart(dateTime));
    }

    final void setTargetRepeats(Repeats repeats) {
        targetRepeats = repeats;
        // A null rule is shown as "Never".
        repeatsView.setText(repeats != null ? repeats.text(getContext()) : "Never");
    }

    /**
     * Runs only after validate, so targetProjectId is set. zip waits for both loads and pairs them
     * as (logged user, project).
     */
    private void checkPermission() {
        Observable.zip(
            db.getLoggedUserRx().subscribeOn(Schedulers.io()),
            db.getProjectRx(targetProjectId).subscribeOn(Schedulers.io()),
            Pair::create
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                result -> {
                    // The permission is resolved from the project and the user's features. If
                    // allowed, the task is created; if not, the returned text is shown in an
                    // alert. onNotMember does nothing, so the dialog simply stays open.
                    pH.collect(result.second, result.first.getFeatures()).canCreateTask().handle(
                        getActivity(),
                        new ResolvedPermission.ResolvedPermissionHandleListener() {
                            @Override
                            public void onActionAllowed() {
                                createTask();
                            }

                            @Override
                            public void onActionDisallowed(String buttonText, Spanned messageText) {
                                new AlertDialog.Builder(getActivity())
                                    .setMessage(messageText)
                                    .setPositiveButton(buttonText, null)
                                    .create().show();
                            }

                            @Override
                            public void onNotMember() {

                            }
                        }
                    );
                },
                throwable -> {
                    // A load failure shows a toast and leaves the dialog open so the user can
                    // retry.
                    Timber.e(throwable, "ERROR");
                    ToastUtils.longToast(getContext(), "Could not create new task.");
                }
            );
    }

    private void createTask() {
        // Each stage saves one position in a field, and flatMap then starts the next query. The
        // subscriber reads all three fields, so they must be set before it runs.
        db.getTasksWithPositionRx(targetProjectId, targetGroupId)
            .map(
                tasks -> ListPositions.calculateNextTaskListPosition(tasks, Id.empty(), targetGroupId == null ? Id.empty() : targetGroupId)
            )
            .doOnNext(projectListPosition -> targetProjectListPosition = projectListPosition)
            .flatMap(o -> ScheduleUtils.calculateScheduleListPosition(db, ScheduleMode.ByStartAt, targetStartDate))
            .doOnNext(scheduleListPosition -> targetScheduleListPosition = scheduleListPosition)
            .flatMap(o -> ScheduleUtils.calculateScheduleListPosition(db, ScheduleMode.ByDueAt, targetDueDate))
            .doOnNext(o -> targetScheduleDueAtListPosition = o)
            .flatMap(
                o -> db.getLoggedUserRx()
            )
            .compose(RxUtils.standardBind(this))
            .subscribe(
                loggedUser -> {
                    TaskModel task = db.newTask(nameEditView.getText().toString(), targetProjectId, addLoggedUserAsAssigner);

                    // Each assignee becomes both a follower and an assignment recorded as made by
                    // the logged user.
                    for (Id userId : targetAssignedId) {
                        task.getFollowers().edit().add(WrappedId.create("userId", userId));
                        task.getAssigned().edit().add(Assignment.create(loggedId.value(), userId));
                    }
                    // Both schedule positions are stored under the logged user's id, one for each
                    // schedule mode.
                    task
                        .resetStatus(TaskStatus.NOT_STARTED)
                        .resetImportance(TaskImportance.NORMAL)
                        .resetUrgency(TaskUrgency.NORMAL)
                        .resetGroupId(targetGroupId)
                        .resetProjectListPosition(targetProjectListPosition)
                        .resetStartAt(targetStartDate)
                        .resetScheduleListPosition(targetScheduleListPosition, loggedUser.getId(), ScheduleMode.ByStartAt)
                        .resetDueAt(targetDueDate)
                        .resetScheduleListPosition(targetScheduleDueAtListPosition, loggedUser.getId(), ScheduleMode.ByDueAt)
                        .resetRepeats(targetRepeats)
                        .commit();

                    // The task is posted only after commit, so subscribers of creates receive the
                    // saved task.
                    creates.post(task);

                    dismiss();
                },
                throwable -> {
                    // On any error the dialog still closes, but no task is posted.
                    Timber.e(throwable, "ERROR");
                    dismiss();
                }
            );
    }

    private void refreshUi() {
        // doOnNext keeps the project in a field so that both the flatMap and the subscriber can
        // read it.
        db.getProjectRx(targetProjectId)
            .doOnNext(p -> project = p)
            .flatMap(
                any -> db.getHashedUsersRx(project)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                users -> {
                    members = users;
                    projectsView.setText(project.getName());
                    // A group that is already picked keeps its name. Only an empty group is
                    // relabelled as uncategorized.
                    if (targetGroupId == null) {
                        groupsView.setText(getContext().getString(R.string.uncategorized));
                    }
                    // targetAssignedId serves as the preselection, so earlier picks and the logged
                    // user stay checked after a reload.
                    assignedView.resetPeople(members.values(), targetAssignedId);
                },
                throwable -> Timber.e("%s", throwable)
            );
    }

    private boolean validate() {
        // The name is checked first, so at most one error appears per attempt.
        if (nameEditView.getText().length() == 0) {
            nameEditView.setError("Task name cannot be empty");

            return false;
        } else if (targetProjectId == null) {
            // projectsView is made focusable only long enough to take focus so that its error
            // popup appears. Focusability is then turned off again so taps still open the picker.
            projectsView
                .setFocusableInTouchMode(true);
            projectsView
                .setError("Project needs to be selected.");
            projectsView.requestFocus();
            projectsView
                .setFocusableInTouchMode(false);

            return false;
        }

        return true;
    }

    /**
     * Presets only the dates. With no project or group, both pickers are shown and the permission
     * check runs.
     */
    public static NewTaskFragment create(DateTimeStruct startDate, DateTimeStruct dueDate, boolean addLoggedUserAsAssigner) {
        return create((Id) null, (Id) null, startDate, dueDate, addLoggedUserAsAssigner);
    }

    /**
     * Presets the project and group with no dates. A non-null project skips both the project
     * picker and the permission check.
     */
    public static NewTaskFragment create(Id targetProjectId, Id targetGroupId, boolean addLoggedUserAsAssigner) {
        return create(targetProjectId, targetGroupId, null, null, addLoggedUserAsAssigner);
    }

    /**
     * Values go into arguments and into fields. The fields drive behaviour; they are restored from
     * the arguments in onCreate.
     */
    public static NewTaskFragment create(Id targetProjectId, Id targetGroupId, DateTimeStruct startDate, DateTimeStruct dueDate, boolean addLoggedUserAsAssigner) {
        NewTaskFragment fragment = new NewTaskFragment();

        Bundle args = new Bundle();
        args.putParcelable(PROJECT_ID, targetProjectId);
        args.putParcelable(GROUP_ID, targetGroupId);
        args.putParcelable(START_DATE, startDate);
        args.putParcelable(DUE_DATE, dueDate);
        args.putBoolean(ADD_LOGGED_USER, addLoggedUserAsAssigner);

        fragment.setArguments(args);

        // The fields are also set directly, but onCreate overwrites them from the arguments, which
        // are the values that survive recreation.
        fragment.targetProjectId = targetProjectId;
        fragment.targetGroupId = targetGroupId;
        fragment.targetStartDate = startDate;
        fragment.targetDueDate = dueDate;
        fragment.targetProjectListPosition = null;
        fragment.addLoggedUserAsAssigner = addLoggedUserAsAssigner;

        return fragment;
    }
}
