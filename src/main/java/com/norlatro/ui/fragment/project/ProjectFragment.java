/*
 * Shows one project as a Android fragment with several views, chosen by the project tabs: a
 * workflow pager of groups, pagers for completed or calendar items, and an editable detail panel.
 * Each tab switch stores the tab position in ProjectPresenter, reshapes the layout through
 * resetAppearance and calls refresh, which loads data through the presenter and rebinds the
 * ViewPager, its indicator and the custom tab titles. The presenter is the shared data source for
 * the pager adapter, so state, mode and position changes go through it before the adapter is
 * notified. The static createOrResumeIn methods place or reuse the fragment under a tag built from
 * the project id. Listeners are attached in onViewCreated and detached in onDestroyView, roughly
 * in reverse order.
 */
package com.norlatro.ui.fragment.project;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import auto.parcel.AutoParcel;

import butterknife.Bind;
import butterknife.BindInt;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.internal.exception.ExceptionHandler;
import com.norlatro.internal.exception.NetworkNotAvailableException;
import com.norlatro.internal.exception.PermissionDeniedException;
import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.Id;
import com.norlatro.model.Repeats;
import com.norlatro.model.ScheduleMode;
import com.norlatro.model.database.GroupModelWrapper;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.model.theme.StyleHelper;
import com.norlatro.model.theme.ThemeType;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.ActionButtonClickListener;
import com.norlatro.ui.DatePickerHelper;
import com.norlatro.ui.FragmentContainer;
import com.norlatro.ui.IFeedbackListener;
import com.norlatro.ui.MainActivity;
import com.norlatro.ui.Refreshable;
import com.norlatro.ui.adapter.OnNestedItemClickedListener;
import com.norlatro.ui.adapter.indicator.IndicatorAdapter;
import com.norlatro.ui.adapter.project.GroupFragmentPagerAdapter;
import com.norlatro.ui.fragment.ChildFragment;
import com.norlatro.ui.fragment.TaskFragment;
import com.norlatro.ui.fragment.operator.DatePickerFragment;
import com.norlatro.ui.fragment.operator.GroupEditFragment;
import com.norlatro.ui.fragment.operator.NewTaskFragment;
import com.norlatro.ui.fragment.operator.NewUsersFragment;
import com.norlatro.ui.fragment.operator.PermissionsEditorFragment;
import com.norlatro.ui.fragment.operator.ProjectThemesFragment;
import com.norlatro.ui.presenter.project.ProjectDataBinding;
import com.norlatro.ui.presenter.project.ProjectPresenter;
import com.norlatro.ui.presenter.project.StateType;
import com.norlatro.utility.RxUtils;
import com.norlatro.widget.CustomTabLayout;
import com.norlatro.widget.PeopleFlowLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Reacts to the host's action buttons and to refresh requests. The pager, tabs and detail widgets
 * are driven from ProjectPresenter state.
 */
public class ProjectFragment extends ChildFragment implements ActionButtonClickListener, Refreshable {


    /**
     * Prefix of every fragment tag built by getIdentifier and parsed back by isProjectFragment and
     * getProjectId.
     */
    private static final String IDENTIFIER = "project";


    @Bind(R.id.core)
    protected ScrollView core;


    // Calendar Tab Panel
    @Bind(R.id.calendar_by)
    protected TabLayout calendarBy;


    // Project Tab Panel
    @Bind(R.id.projects_period_panel)
    protected CustomTabLayout customTabLayout;


    // Pager
    @Bind(R.id.pager)
    protected ViewPager pager;


    /**
     * Top tabs whose selected position becomes the presenter's current state in
     * onTabSelectedListener.
     */
    @Bind(R.id.projects_tabs)
    protected TabLayout projectsTabs;


    // Pager Indicator
    @Bind(R.id.indicator_recycler)
    protected RecyclerView indicatorView;


    // Pager Container Panel
    @Bind(R.id.pager_panel)
    protected View pagerPanel;

    /**
     * Shown and hidden only by the workflow refresh callbacks.
     */
    @Bind(R.id.layout_fragment_project_progressbar)
    protected View progressBar;


    // Details Panel
    @Bind(R.id.details)
    protected FrameLayout details;

    // Project basic info
    @Bind(R.id.permissions)
    protected LinearLayout permissions;

    /**
     * Clicking it opens the theme picker once canSetTheme allows the action.
     */
    @Bind(R.id.project_themes)
    protected LinearLayout projectThemes;

    /**
     * Project name editor. An IME action submits the new name, and each edit recolours the text
     * after a short debounce.
     */
    @Bind(R.id.name)
    protected EditText name;


    /**
     * Filled with the project's members by the DETAIL refresh.
     */
    @Bind(R.id.assigned)
    protected PeopleFlowLayout members;


    @Bind(R.id.add_assigned)
    protected TextView addMembers;


    /**
     * Created in initPagerController and set up from the presenter's group data after each
     * workflow refresh, with its selection kept in step with the pager.
     */
    protected IndicatorAdapter indicatorAdapter;


    protected InputMethodManager inputManager;


    /**
     * Created in initPager around the child fragment manager and the presenter. The presenter
     * supplies its pages, so it is notified after presenter data or mode changes.
     */
    private GroupFragmentPagerAdapter adapter;


    /**
     * Custom IME action id accepted by the name editor in addition to IME_ACTION_DONE.
     */
    @BindInt(R.integer.set_name_ime_action)
    protected int setNameActionId;


    /**
     * Created lazily by getNamePermissionHandleListener and reused for later name submissions. It
     * is set to null in unInitDetailListener.
     */
    private NamePermissionHandleListener namePermissionHandleListener;


    /**
     * Switching a top tab changes the whole view state, so the old state's pages must not stay
     * bound while the new data loads.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // The adapter is detached first. refresh attaches it again once the new state's data
            // has arrived.
            pager.setAdapter(null);

            projectPresenter.setCurrentState(tab.getPosition());

            // Shows and hides panels for the new state before its data is loaded.
            resetAppearance(projectPresenter.getCurrentType());

            refresh();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };


    /**
     * Chooses whether calendar pages are built by start or due date. Position 1 selects ByDueAt,
     * and position 0 or any other position selects ByStartAt.
     */
    private TabLayout.OnTabSelectedListener onCalendarTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case 1:
                    projectPresenter.setMode(ScheduleMode.ByDueAt);
                    break;

                case 0:
                default:
                    projectPresenter.setMode(ScheduleMode.ByStartAt);
                    break;
            }

            // The adapter builds its pages from the presenter, so notifying it makes the pages
            // reflect the new mode.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };


    private ViewPager.OnPageChangeListener onPageChangeListener = new PageChangeListener(this);

    /**
     * The arrows step the pager by one page through the presenter, and tapping the title opens a
     * date picker.
     */
    private CustomTabLayout.OnTapListener onTabListener = new CustomTabLayout.OnTapListener() {
        @Override
        public void onLeftTap() {
            // Ignored before the view exists or while the presenter is not in a state. For
            // example, on page 4 a left tap asks the presenter to jump to 3.
            if (pager != null && projectPresenter.isInState()) {
                projectPresenter.jumpTo(pager.getCurrentItem() - 1);
            }
        }

        @Override
        public void onRightTap() {
            if (pager != null && projectPresenter.isInState()) {
                projectPresenter.jumpTo(pager.getCurrentItem() + 1);
            }
        }

        @Override
        public void onTitleTap() {

            // In calendar mode, the current time is passed in the third argument slot. In
            // completed mode, it is passed in the fourth. Otherwise those slots are null. The
            // picker's result comes back through datePickerHelper's onDateSet.
            datePickerHelper.showDatePicker(
                    getChildFragmentManager(),
                    projectPresenter.getCurrentDate(false),
                    isInCalendarMode() ? DateTimeStruct.create(DateTime.now(), false, false) : null,
                    isInCompletedMode() ? DateTimeStruct.create(DateTime.now(), false, false) : null,
                    false,
                    false,
                    R.string.set
            );
        }
    };


    /**
     * Callbacks from the group pages. They open the group editor or the task screen, or forward a
     * drag reorder to the presenter.
     */
    private OnNestedItemClickedListener onNestedItemClickedListener = new OnNestedItemClickedListener() {

        @Override
        public void onEditGroupButtonClicked(Id groupId) {
            // Uses the child fragment manager, so the dialog belongs to this fragment.
            GroupEditFragment.edit(projectId(), groupId)
                    .show(getChildFragmentManager(), "group-edit-1");
        }

        @Override
        public void onTaskClicked(Id taskId) {
            TaskFragment.createOrResumeIn(getDrawerActivity(), taskId);
        }

        @Override
        public void onTaskReordered(TaskModel task, Id previousTaskId, Id nextTaskId, Id targetGroupId) {
            projectPresenter.reOrderTask(task, previousTaskId, nextTaskId, targetGroupId);
        }

    };


    /**
     * Receives the result of the permission check for renaming the project. It holds the project
     * read when the name was submitted.
     */
    private class NamePermissionHandleListener implements ResolvedPermission.ResolvedPermissionHandleListener {

        private ProjectModel projectModel;


        private void setProjectModel(ProjectModel projectModel) {
            this.projectModel = projectModel;
        }

        @Override
        public void onActionAllowed() {

            // A null project means no submission has set it yet, so every outcome is a no-op.
            if (projectModel != null) {
                String newName = name.getText().toString();

                // An empty name is rejected in the editor and nothing is committed. For example,
                // clearing the field and pressing done shows the error in red.
                if (!newName.isEmpty()) {
                    // Commits the rename first, then restores the normal text colour, hides the
                    // keyboard and moves focus to the scroll view.
                    projectModel.resetName(newName).commit();

                    name.setTextColor(getResources().getColor(android.R.color.black));

                    inputManager.hideSoftInputFromWindow(name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//2

                    name.clearFocus();

                    core.requestFocus();

                    IFeedbackListener listener = getListener();

                    if (listener != null) {

                        Bundle bundle = new Bundle();

                        // The host activity, if it implements IFeedbackListener, gets the new name
                        // and the project id under these two literal keys.
                        bundle.putString("Project name used to update data of project.", newName);

                        bundle.putString("Project id used to update data of project.", projectModel.getId().value());

                        listener.feedback(bundle);

                    }
                } else {
                    name.setTextColor(getResources().getColor(android.R.color.holo_red_dark));

                    name.setError("Project name cannot be empty");
                }
            }


        }

        /**
         * If the rename is not allowed, the editor goes back to the stored name before the message
         * is shown, so the rejected text does not remain.
         */
        @Override
        public void onActionDisallowed(String buttonText, Spanned messageText) {
            if (projectModel != null) {
                name.setText(projectModel.getName());

                name.setTextColor(getResources().getColor(android.R.color.black));


                inputManager.hideSoftInputFromWindow(name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//2

                name.clearFocus();

                core.requestFocus();

                getDrawerActivity().snackbar(messageText, buttonText, null, 0);
            }
        }

        /**
         * The user is not a member of the project, so the screen is left through the activity's
         * back handling.
         */
        @Override
        public void onNotMember() {
            goBack();
        }
    }


    /**
     * Package-private, so onCreate can hand it to a restored permissions dialog.
     */
    PermissionsEditorFragment.OnPermissionsSavedListener onPermissionsSavedListener = new ProjectPermissionsListener(this);


    private ProjectThemesFragment.ProjectThemeSelectedListener projectThemeSelectedListener = new ProjectThemesFragment.ProjectThemeSelectedListener() {
        @Override
        public void onProjectThemeSelected(ThemeType newTheme) {

            projectPresenter.updateTheme(newTheme);
        }
    };


    /**
     * A cleared date is ignored. A set date moves the pager only when the date is non-null, the
     * presenter is in a state, and both the pager and the adapter exist.
     */
    private DatePickerHelper datePickerHelper = new DatePickerHelper(new DatePickerFragment.CleanableOnDateSetListener() {
        @Override
        public void onDateCleared() {

        }

        @Override
        public void onDateSet(DateTimeStruct dateTimeStruct, Repeats repeats) {
            if (dateTimeStruct != null) {
                if (projectPresenter.isInState()) {
                    if (pager != null) {
                        if (adapter != null) {
                            projectPresenter.jumpTo(dateTimeStruct.date());
                        }
                    }
                }
            }
        }
    });


    /**
     * Created with the fragment, so the static create can give it the project id before onCreate
     * runs.
     */
    final ProjectPresenter projectPresenter = new ProjectPresenter();


    /**
     * Starts the presenter with the application's component and then with this fragment's
     * arguments. After that, it reattaches listeners to dialogs the child fragment manager
     * restored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires the application object to be a DropTaskApp, or the cast throws.
        projectPresenter.onCreate(((DropTaskApp) (getActivity().getApplication())).getAppComponent());

        projectPresenter.init(this, getArguments());

        // Dialogs the child fragment manager restored after a recreation get their listeners back.
        final NewUsersFragment newUsers = (NewUsersFragment) getChildFragmentManager().findFragmentByTag("new");
        // The restored new-users dialog refreshes the presenter when it reports back.
        if (newUsers != null) newUsers.withListener(() -> projectPresenter.refresh());
        final PermissionsEditorFragment permissions = (PermissionsEditorFragment) getChildFragmentManager().findFragmentByTag("permissions");
        if (permissions != null) permissions.withListener(onPermissionsSavedListener);
    }


    /**
     * Calls the init methods in order. The pager adapter is created first because the calendar tab
     * listener notifies it and refresh uses it. The indicator is set up before any tab selection
     * can trigger a refresh.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initPager();
        initPagerController();
        initProjectTabs();
        initCalendarbyTabs();
        initDetailListener();
    }


    /**
     * Selects tab 2 in completed mode and tab 1 otherwise. A new selection goes through
     * onTabSelectedListener, which sets the state and refreshes. Selecting the tab that is already
     * selected counts as a reselect, which does nothing here.
     */
    @Override
    public void onResume() {
        super.onResume();

        int tabPos = isInCompletedMode() ? 2 : 1;

        projectsTabs.getTabAt(tabPos).select();

    }


    /**
     * Detaches listeners in roughly the reverse order of onViewCreated. The pager is cleared last,
     * after the controller that scrolls its indicator.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unInitDetailListener();
        unInitCalendarbyTabs();
        unInitProjectTabs();
        unInitPagerController();

        unInitPager();
    }


    /**
     * Stops the presenter and releases the ButterKnife view bindings before the base class
     * finishes destroying.
     */
    @Override
    public void onDestroy() {

        projectPresenter.onDestroy();

        ButterKnife.unbind(this);

        super.onDestroy();
    }

    /**
     * Inflates the layout through data binding without attaching it to the container. It binds the
     * presenter's project detail info, so the detail panel reads from the presenter.
     */
    @Override
    public View inflateContentView(LayoutInflater inflater, ViewGroup container) {

        ProjectDataBinding binding = DataBindingUtil.inflate(
                inflater,
                this.layoutResId(),
                container,
                false
        );

        binding.setProjectInfo(projectPresenter.projectDetailInfo());

        return binding.getRoot();
    }

    @Override
    public void injectAppComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_project;
    }


    /**
     * Handles the host's action buttons. The add-task and add-group buttons act on the group shown
     * in the pager. Any other id is ignored.
     */
    @Override
    public void onActionButtonClicked(Integer clickedId) {

        switch (clickedId) {

            case R.id.add_task_button:
                createTask(getFocusedInfo(), false);

                break;

            case R.id.add_group_button:
                createGroup(getFocusedInfo());

                break;

            case R.id.add_button:
                // The general add button first checks whether any project exists. If one does, it
                // opens the new-task dialog with the presenter's default dates and the logged-in
                // user as assigner. Otherwise, it explains that a project is needed first.
                projectPresenter.hasProjects()
                        .compose(RxUtils.standardBind(this))
                        .subscribe(
                                (hasProjects) -> {
                                    if (hasProjects) {
                                        createTask(getNewTaskDateTimes(), true);
                                    } else {
                                        showNeedCreateProjectDialog();
                                    }
                                },
                                (throwable) -> Timber.e(throwable, "create task")
                        );

                break;

            default:

                break;
        }
    }


    /**
     * Loads data for the presenter's current state and rebinds the views for that state. A null
     * state matches no case.
     */
    @Override
    public void refresh() {

        switch (projectPresenter.getCurrentType()) {

            case WORKFLOW:

                // Four callbacks are passed. The first handles loaded groups. The second and third
                // show and hide the progress bar. The fourth handles a throwable.
                projectPresenter.refreshWorkflow(
                        (data) -> {

                            // The data arrives untyped and is cast to a group collection. It is
                            // stored in the presenter before the adapter is touched, because the
                            // adapter reads from the presenter.
                            Collection<? extends GroupModelWrapper> groups = (Collection<? extends GroupModelWrapper>) data;

                            projectPresenter.updateData(groups);

                            adapter.notifyDataSetChanged();

                            // The page listener is detached while the adapter is reattached, so
                            // callbacks from the rebinding do not reach it. It is added back
                            // before setCurrentItem, so the jump to the target page is reported.
                            pager.removeOnPageChangeListener(onPageChangeListener);

                            pager.setAdapter(adapter);

                            adapter.notifyDataSetChanged();

                            // The presenter picks the page to show from its data, and the pager
                            // moves there after the adapter is reattached.
                            int targetPos = projectPresenter.findPosition();

                            pager.addOnPageChangeListener(onPageChangeListener);

                            pager.setCurrentItem(targetPos);

                            // The indicator is rebuilt from the same presenter data and marked at
                            // the pager's current page, then scrolled to it.
                            indicatorAdapter.setup(projectPresenter.getData());

                            indicatorAdapter.selectAt(pager.getCurrentItem());

                            indicatorView.smoothScrollToPosition(pager.getCurrentItem());

                            dismissSnackBar();
                        },

                        (data) -> {
                            progressBar.setVisibility(View.VISIBLE);
                        },

                        (data) -> {
                            progressBar.setVisibility(View.GONE);
                        },

                        (data) -> {
                            // Only throwables are handled. Each processException call gets an
                            // exception class name and an action: a network snackbar, or the
                            // not-a-member dialog.
                            if (data instanceof Throwable) {

                                Throwable throwable = (Throwable) data;

                                Timber.e(throwable, "get project data Error");

                                ExceptionHandler.processException(
                                        throwable,
                                        NetworkNotAvailableException.class.getName(),
                                        () -> showSnackBar(R.string.error_network_not_available_txt, 0)
                                );

                                ExceptionHandler.processException(
                                        throwable,
                                        PermissionDeniedException.class.getName(),
                                        () -> {
                                            ProjectFragment.this.alertNotMember();
                                        }
                                );
                            }
                        }
                );

                break;

            case COMPLETED:
            case ALL_COMPLETED:
            case CALENDAR:

                // Completed, all-completed and calendar states share one loader. After the load,
                // the adapter is reattached with the same listener handling as in the workflow
                // case.
                projectPresenter.refreshOther(
                        (data) -> {

                            pager.removeOnPageChangeListener(onPageChangeListener);

                            pager.setAdapter(adapter);

                            adapter.notifyDataSetChanged();

                            int targetPos = projectPresenter.findPosition();

                            pager.addOnPageChangeListener(onPageChangeListener);

                            // The arrow and title texts are set for the target page before the
                            // pager moves there.
                            resetCustomTabLayoutTexts(targetPos);

                            pager.setCurrentItem(targetPos);

                        }
                );

                break;

            case DETAIL:
                // The detail state loads the member list, which is cast from the untyped data, and
                // resets the name colour to black.
                projectPresenter.refreshDetail(

                        (data) -> {

                            List<UserModel> members = (List<UserModel>) data;

                            name.setTextColor(Color.BLACK);

                            this.members.resetPeople(members);
                        }
                );
                break;

            default:
                break;
        }
    }


    // Creations

    public static void createOrResumeIn(FragmentContainer container, Id projectId) {

        // Uses no extra arguments and adds the transaction to the back stack.
        createOrResumeIn(
                container,
                projectId,
                null,
                true
        );
    }


    public static void createOrResumeIn(FragmentContainer container, Id projectId, boolean addToBackStack) {


        createOrResumeIn(
                container,
                projectId,
                null,
                addToBackStack
        );
    }


    public static void createOrResumeIn(FragmentContainer container, Id projectId, Bundle args) {

        createOrResumeIn(
                container,
                projectId,
                args,
                true
        );
    }


    /**
     * Shows the project's fragment in the container. It returns early if that tag is already on
     * top. Otherwise, it reuses the fragment found under the tag or creates a new one, merges any
     * extra arguments, and replaces the host view with it.
     */
    public static void createOrResumeIn(FragmentContainer container, Id projectId, Bundle args, boolean addToBackStack) {

        String identifier = getIdentifier(projectId);

        FragmentManager fragmentManager = container.fragmentManager();

        if (isOnTop(fragmentManager, identifier)) return;

        // Lookup is by the tag built from the project id, so each project has at most one tagged
        // instance in this manager.
        Fragment fragment = fragmentManager.findFragmentByTag(identifier);

        // An instance still animating out after a pop is being destroyed, which drops the state
        // listener set below, so it is not reused.
        if ((fragment != null) && (fragment instanceof ProjectFragment) && !fragment.isRemoving()) {
            Timber.i("Using existing instance of %s-%s from backtrace", ProjectFragment.class.getSimpleName(), identifier);

        } else {
            Timber.i("Using new instance of %s", ProjectFragment.class.getSimpleName());
            // A new instance always gets an empty arguments bundle. The mode flags and any extra
            // arguments are stored in that bundle.
            fragment = ProjectFragment.create(projectId);

            fragment.setArguments(new Bundle());
        }

        // putAll overwrites keys that already exist. For example, a reused fragment opened again
        // with KEY_IS_COMPLETED_MODE true switches to completed mode.
        if (args != null) {
            fragment.getArguments().putAll(args);
        }

        ((ProjectFragment) fragment).setAnimationStateListener(container);

        // The first pair of animations plays when moving forward, and the second pair when popping
        // back. The tag is set on replace so later lookups and isOnTop can find the fragment.
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(
                        R.anim.enter_from_right, R.anim.exit_to_left,
                        R.anim.enter_from_left, R.anim.exit_to_right
                )
                .replace(
                        container.fragmentHost().getId(),
                        fragment,
                        identifier);

        // The back-stack entry is named with the same identifier as the tag.
        if (addToBackStack) {

            transaction.addToBackStack(identifier);
        }

        transaction.commit();
    }


    /**
     * Sets the project id on the presenter directly. Nothing is written to the arguments here.
     */
    private static ProjectFragment create(Id projectId) {
        ProjectFragment instance = new ProjectFragment();

        instance.projectPresenter.setProjectId(projectId);

        instance.setHasOptionsMenu(true);

        return instance;
    }


    /**
     * Builds the tag from the prefix and the id's string form. For example, an id printing as 42
     * gives project-42.
     */
    public static String getIdentifier(Id projectId) {
        return String.format("%s-%s", IDENTIFIER, projectId);
    }


    /**
     * Checks for the prefix plus the hyphen. A null tag gives false.
     */
    public static boolean isProjectFragment(String identifier) {
        return identifier != null && identifier.startsWith(IDENTIFIER + "-");
    }


    /**
     * Cuts off the prefix length plus one character. For project-42, that means from index 8,
     * which gives 42. Tags that do not match give null.
     */
    public static String getProjectId(String identifier) {
        return isProjectFragment(identifier) ? identifier.substring(IDENTIFIER.length() + 1) : null;
    }


    /**
     * Parcelable value that pairs the group in focus with its project. The implementation is
     * generated by AutoParcel.
     */
    @AutoParcel
    public static abstract class FocusedInfo implements Parcelable {

        public abstract Id groupId();

        public abstract ProjectModel project();

        public static FocusedInfo create(Id groupId, ProjectModel project) {
            return new AutoParcel_ProjectFragment_FocusedInfo(groupId, project);
        }
    }


    /**
     * The group page is read from the pager at call time. Only the project lookup waits until
     * subscription, so the group is the one shown when the button was pressed.
     */
    private Observable<FocusedInfo> getFocusedInfo() {

        GroupFragment fragment = adapter.getItem(pager.getCurrentItem());

        return getProjectRx()
                .map(project -> FocusedInfo.create(fragment.id(), project));
    }


    /**
     * Wires the detail panel. The name editor, the member list, and the permissions, themes and
     * add-members views each forward to a presenter permission check with their own listener.
     */
    private void initDetailListener() {

        // Only the accepted IME actions submit. Each one fetches the project and asks the
        // presenter whether the name may be changed, and the answer goes to
        // NamePermissionHandleListener.
        RxTextView.editorActionEvents(name)
                .filter(action -> (
                        action.actionId() == setNameActionId ||
                                action.actionId() == EditorInfo.IME_ACTION_DONE
                ))
                .flatMap(
                        action -> getProjectRx()
                )
                .compose(bindToLifecycle())
                .subscribe(
                        (project) -> projectPresenter
                                .handleEditProjectName(
                                        getNamePermissionHandleListener(project)
                                ),
                        (throwable) -> {
                            Timber.e(throwable, "err");
                        }
                );


        // Waits until edits pause for 150 ms, then moves to the main thread to touch the view.
        // retry resubscribes after an error, and the colour becomes green for non-empty text and
        // black for empty text. For example, typing quickly gives one update after the last key.
        RxTextView.afterTextChangeEvents(name)
                .debounce(150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(
                        event -> {
                            name.setError(null);
                        }
                )
                .retry()
                .map(
                        (textChangeEvent) -> textChangeEvent.editable().length() == 0
                )
                .compose(bindToLifecycle())
                .subscribe(
                        (empty) -> {
                            name.setTextColor(
                                    !empty ?
                                            getResources().getColor(android.R.color.holo_green_dark) :
                                            getResources().getColor(android.R.color.black)
                            );
                        },

                        (throwable) -> {
                            // Reached only if an error gets past retry. The editor is then marked
                            // red with an error.
                            name.setTextColor(getResources().getColor(android.R.color.holo_red_dark));

                            name.setError("Project name cannot be empty");
                        }

                );

        // Taps on a member go to MemberClickListener.
        members.setOnUserSelectedListener(new MemberClickListener(this));

        RxView.clicks(permissions)
                .compose(bindToLifecycle())
                .subscribe(
                        (v) -> {

                            projectPresenter.canUpdateMemberPermission(new PermissionsEditListener(this));

                        },

                        (throwable) -> {
                            Timber.e(throwable, "err");
                        }

                );


        // Each click fetches the project before the presenter's theme permission check runs.
        RxView.clicks(projectThemes)
                .flatMap((clicked) -> getProjectRx())
                .compose(bindToLifecycle())
                .subscribe(
                        (projectModel) -> {
                            projectPresenter
                                    .canSetTheme(new ResolvedPermission.ResolvedPermissionHandleListener() {
                                        @Override
                                        public void onActionAllowed() {
                                            // If allowed, opens the theme picker with the current
                                            // and account theme types. The selected theme is
                                            // passed to the presenter through
                                            // projectThemeSelectedListener.
                                            ProjectThemesFragment
                                                    .create(StyleHelper.getCurrentThemeType(), StyleHelper.getAccountThemeType())
                                                    .withListener(projectThemeSelectedListener)
                                                    .show(getChildFragmentManager(), "project themes");
                                        }

                                        @Override
                                        public void onActionDisallowed(String buttonText, Spanned messageText) {

                                            getDrawerActivity().snackbar(messageText, buttonText, null, 0);
                                        }

                                        @Override
                                        public void onNotMember() {

                                            getDrawerActivity().snackbar("You can NOT set a project theme because you are NOT a member of the project.", null, null, 0);
                                        }
                                    });

                        },

                        (throwable) -> {
                            Timber.e(throwable, "err");
                        }

                );


        // Add-members clicks go through the presenter's permission check, with AddMembersListener
        // handling the result.
        RxView.clicks(addMembers)
                .compose(bindToLifecycle())
                .subscribe(
                        (v) -> {
                            projectPresenter.canAddMember(new AddMembersListener(this));
                        },

                        (throwable) -> {
                            Timber.e(throwable, "err");


                        }
                );
    }


    /**
     * Clearing the cached name listener means the next view builds a new one.
     */
    private void unInitDetailListener() {
        members.setOnUserSelectedListener(null);
        namePermissionHandleListener = null;
    }


    /**
     * The adapter pulls its pages from the presenter and uses the child fragment manager, so its
     * group pages are children of this fragment.
     */
    private void initPager() {

        adapter = new GroupFragmentPagerAdapter(
                getChildFragmentManager(),
                projectPresenter,
                onNestedItemClickedListener
        );

        pager.setAdapter(adapter);

        pager.addOnPageChangeListener(onPageChangeListener);
    }


    /**
     * Unbinds the adapter, then removes the page listeners and any child views still attached to
     * the pager.
     */
    private void unInitPager() {

        pager.setAdapter(null);

        pager.clearOnPageChangeListeners();

        pager.clearDisappearingChildren();

        pager.removeAllViews();
    }


    /**
     * The indicator adapter is built with the fragment's inflater and attached to its
     * RecyclerView. The tap listener drives page jumps and the date picker.
     */
    private void initPagerController() {

        indicatorAdapter = new IndicatorAdapter(getLayoutInflater(null));

        indicatorAdapter.attachTo(indicatorView);

        customTabLayout.registerOnTapListener(onTabListener);
    }


    /**
     * Clears the indicator's items, adapter and views, then unregisters the tap listener. The null
     * checks cover an adapter or layout manager that was never set.
     */
    private void unInitPagerController() {

        if (indicatorAdapter != null) {

            indicatorAdapter.removeAllItems();
        }

        indicatorView.setAdapter(null);

        indicatorView.removeAllViews();

        if (indicatorView.getLayoutManager() != null) {

            indicatorView.getLayoutManager().removeAllViews();
        }


        customTabLayout.unregisterOnTapListener(onTabListener);

    }


    /**
     * From here on, tab selections change the presenter state and trigger refresh.
     */
    private void initProjectTabs() {
        projectsTabs.addOnTabSelectedListener(onTabSelectedListener);
    }


    private void unInitProjectTabs() {
        projectsTabs.removeOnTabSelectedListener(onTabSelectedListener);
    }


    /**
     * Calendar tab selections change the schedule mode. resetAppearance also selects a calendar
     * tab to match the current mode.
     */
    private void initCalendarbyTabs() {
        calendarBy.addOnTabSelectedListener(onCalendarTabSelectedListener);
    }


    private void unInitCalendarbyTabs() {

        calendarBy.removeOnTabSelectedListener(onCalendarTabSelectedListener);

    }


    /**
     * Asks the host activity to show or hide its add button through a feedback bundle. Nothing is
     * sent if the activity does not implement IFeedbackListener.
     */
    private void showAddTaskButton(boolean show) {
        IFeedbackListener listener = getListener();

        if (listener != null) {

            Bundle bundle = new Bundle();

            bundle.putBoolean("show the ADD button in activity", show);

            listener.feedback(bundle);

        }

    }


    /**
     * The snackbar helpers act only while a drawer activity exists and is not finishing.
     */
    public void showSnackBar(CharSequence text, int duration) {

        MainActivity activity = getDrawerActivity();

        if (activity != null && !activity.isFinishing()) {
            activity.snackbar(text, duration);
        }
    }


    final void showSnackBar(CharSequence text, String actionText, View.OnClickListener listener, int duration) {

        MainActivity activity = getDrawerActivity();

        if (activity != null && !activity.isFinishing()) {
            activity.snackbar(text, actionText, listener, duration);
        }
    }


    public void dismissSnackBar() {

        MainActivity activity = getDrawerActivity();

        if (activity != null && !activity.isFinishing()) {
            activity.dismissSnackBar();
        }
    }


    /**
     * Returns the host activity as an IFeedbackListener, or null when there is no activity or it
     * does not implement the interface.
     */
    private IFeedbackListener getListener() {
        IFeedbackListener listener;

        Activity activity = getActivity();

        if (activity != null && activity instanceof IFeedbackListener) {
            listener = (IFeedbackListener) activity;

        } else {
            listener = null;
        }

        return listener;
    }


    /**
     * The mode flags are stored in the arguments bundle, so they need arguments to be set.
     * createOrResumeIn provides them. Each flag defaults to false.
     */
    public boolean isInCompletedMode() {
        return getArguments().getBoolean("KEY_IS_COMPLETED_MODE", false);
    }


    public void setInCompletedMode(boolean isIn) {
        getArguments().putBoolean("KEY_IS_COMPLETED_MODE", isIn);
    }


    public boolean isInAllMode() {
        return getArguments().getBoolean("KEY_IS_ALL_MODE", false);
    }


    public boolean isInCalendarMode() {
        return getArguments().getBoolean("KEY_IS_CALENDAR_MODE", false);
    }


    /**
     * {@link ProjectPresenter#projectId()}
     */
    private Id projectId() {
        return projectPresenter.projectId();
    }


    /**
     * Project stream from the presenter. It is used whenever a click or an IME action needs the
     * project model.
     */
    final Observable<ProjectModel> getProjectRx() {
        return projectPresenter.getProjectRx();
    }


    /**
     * Two-element array from the presenter. createTask reads start from index 0 and due from index
     * 1.
     */
    private DateTimeStruct[] getNewTaskDateTimes() {
        return projectPresenter.getNewTaskDateTimes();
    }


    public final Id getProjectId() {
        return this.projectId();
    }


    /**
     * Sets which panels are visible for each state. Each case sets only the views it lists and
     * leaves the rest as they were. A null type changes nothing.
     */
    private void resetAppearance(StateType type) {

        if (type == null) return;

        switch (type) {

            case WORKFLOW:

                details.setVisibility(View.GONE);

                pagerPanel.setVisibility(View.VISIBLE);

                customTabLayout.setVisibility(View.GONE);

                indicatorView.setVisibility(View.VISIBLE);

                calendarBy.setVisibility(View.GONE);

                showAddTaskButton(true);

                break;

            case COMPLETED:
                details.setVisibility(View.GONE);

                pagerPanel.setVisibility(View.VISIBLE);

                indicatorView.setVisibility(View.GONE);

                customTabLayout.setVisibility(View.VISIBLE);

                calendarBy.setVisibility(View.GONE);

                showAddTaskButton(false);

                break;

            case ALL_COMPLETED:
                details.setVisibility(View.GONE);

                pagerPanel.setVisibility(View.VISIBLE);

                indicatorView.setVisibility(View.GONE);

                customTabLayout.setVisibility(View.VISIBLE);

                calendarBy.setVisibility(View.GONE);

                showAddTaskButton(false);

                projectsTabs.setVisibility(View.GONE);

                break;

            case CALENDAR:
                details.setVisibility(View.GONE);

                pagerPanel.setVisibility(View.VISIBLE);

                indicatorView.setVisibility(View.GONE);

                customTabLayout.setVisibility(View.VISIBLE);

                projectsTabs.setVisibility(View.GONE);

                calendarBy.setVisibility(View.VISIBLE);

                // Selects the calendar tab that matches the current mode: 0 for ByStartAt and 1
                // otherwise. This keeps the tabs in step with the presenter.
                calendarBy.getTabAt(projectPresenter.mode() == ScheduleMode.ByStartAt ? 0 : 1).select();

                showAddTaskButton(true);

                break;

            case DETAIL:
                details.setVisibility(View.VISIBLE);

                pagerPanel.setVisibility(View.GONE);

                showAddTaskButton(false);

                break;
        }
    }


    /**
     * Sets the centre, left and right titles from the pages around the selected one. For example,
     * selected 3 shows the names for pages 3, 2 and 4.
     */
    final void resetCustomTabLayoutTexts(int selected) {

        customTabLayout.setTitleText(projectPresenter.getShowName(selected));

        customTabLayout.setLeftText(projectPresenter.getShowName(selected - 1));

        customTabLayout.setRightText(projectPresenter.getShowName(selected + 1));

        customTabLayout.invalidate();

    }


    /**
     * Reuses one listener and points it at the latest project each time, so a later submission
     * replaces the project it acts on.
     */
    private ResolvedPermission.ResolvedPermissionHandleListener getNamePermissionHandleListener(ProjectModel projectModel) {
        if (namePermissionHandleListener == null) {
            namePermissionHandleListener = new NamePermissionHandleListener();
        }

        namePermissionHandleListener.setProjectModel(projectModel);

        return namePermissionHandleListener;
    }


    public void goBack() {
        getDrawerActivity().onBackPressed();
    }


    /**
     * Alert shown when loading is refused for a non-member. Pressing Ok goes back.
     */
    public void alertNotMember() {

        new android.support.v7.app.AlertDialog.Builder(getContext())
                .setTitle("Permission Denied")
                .setMessage(R.string.error_not_project_member_txt)
                .setPositiveButton(
                        "Ok",

                        (dialog, which) -> goBack()
                ).show();

    }


    /**
     * Shows the no-project layout with an Ok button that only closes the dialog.
     */
    private void showNeedCreateProjectDialog() {
        new android.support.v7.app.AlertDialog.Builder(getContext())
                .setView(R.layout.layout_dialog_create_task_no_project)
                .setPositiveButton(
                        "Ok",

                        null
                ).show();

    }


    /**
     * Opens the new-task dialog with start and due dates taken from the array, or with both null
     * if there is no array. It is shown on the activity's fragment manager, not this fragment's.
     */
    private void createTask(DateTimeStruct[] newTaskDatetimes, boolean addLoggedUserAsAssigner) {

        DateTimeStruct startAt = null, dueAt = null;

        if (newTaskDatetimes != null) {

            startAt = newTaskDatetimes[0];

            dueAt = newTaskDatetimes[1];
        }

        NewTaskFragment.create(startAt, dueAt, addLoggedUserAsAssigner).show(getActivity().getSupportFragmentManager(), "new-task-1");

    }


    /**
     * The presenter checks whether a task may be created in the focused group. AddTaskListener
     * receives the result along with the same focused-info stream.
     */
    private void createTask(Observable<FocusedInfo> focusedInfoRx, boolean addLoggedUserAsAssigner) {

        projectPresenter.handleCreateTask(focusedInfoRx, new AddTaskListener(this, focusedInfoRx, addLoggedUserAsAssigner));
    }


    /**
     * Creating a group follows the same pattern, through the presenter and AddGroupListener.
     */
    private void createGroup(Observable<FocusedInfo> focusedInfoRx) {

        projectPresenter.handleCreateGroup(focusedInfoRx, new AddGroupListener(this, focusedInfoRx));
    }
}
