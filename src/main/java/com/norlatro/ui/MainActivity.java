/*
 * Runs the app's main screen: a navigation drawer listing the user's projects and shortcuts, a
 * toolbar with optional tabs, a content frame that child fragments are placed into, and floating
 * action buttons that change with the fragment on show. Fragments report themselves through
 * onFragmentSettling and onFragmentSettled, which set the toolbar title and colour, the tabs, the
 * drawer selection and the buttons, and record activeFragment as the target of button clicks. Each
 * resume checks the auth token, reloads the logged user and projects, and listens to shared entity
 * and logout streams that reload the drawer or start a logout countdown. A link in the launch or
 * new intent picks the first fragment, otherwise the overview opens; logout clears local data and
 * restarts at the auth screen.
 */
package com.norlatro.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.Pair;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.norlatro.app.BuildConfig;
import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.internal.exception.NetworkNotAvailableException;
import com.norlatro.internal.network.RxAuthHelper;
import com.norlatro.internal.network.RxSnsHelper;
import com.norlatro.internal.preference.AuthTokenPreference;
import com.norlatro.internal.preference.LoggedUsersPreference;
import com.norlatro.internal.rx.EntityCreateRxSubject;
import com.norlatro.internal.rx.EntityDeleteRxSubject;
import com.norlatro.internal.rx.EntityUpdateRxSubject;
import com.norlatro.internal.rx.LogoutRxSubject;
import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.NotificationModel;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.permission.PermissionHelper;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.model.theme.StyleHelper;
import com.norlatro.model.theme.TaskStyle;
import com.norlatro.system.AtomicNetworkStateReference;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.adapter.drawer.DrawerAdapter;
import com.norlatro.ui.adapter.drawer.item.DrawerItem;
import com.norlatro.ui.fragment.ChildFragment;
import com.norlatro.ui.fragment.NotificationsFragment;
import com.norlatro.ui.fragment.OverviewDummyFragment;
import com.norlatro.ui.fragment.SearchFragment;
import com.norlatro.ui.fragment.TaskFragment;
import com.norlatro.ui.fragment.operator.NewProjectFragment;
import com.norlatro.ui.fragment.operator.TutorialFragment;
import com.norlatro.ui.fragment.project.ProjectFragment;
import com.norlatro.utility.RxUtils;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gcm.GcmNotificationHelper;
import com.jakewharton.rxbinding.view.RxView;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.CompositeException;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The activity serves as its own search action mode callback, fragment container, tab host, drawer
 * listener and feedback receiver, so fragments and the drawer call straight back into the methods
 * below.
 */
public class MainActivity extends BindingActivity implements ActionMode.Callback, FragmentContainer, IFeedbackListener, Injectable, TabsContainer, DrawerAdapter.DrawerListener {

    /**
     * Seconds shown and counted down by showLogoutDialog before logout starts on its own.
     */
    private static final int LOGOUT_COUNT_DOWN = 5; // 5 seconds


    static {
        // Lets AppCompat load vector drawables referenced from resources; in a static block so it
        // is set once, before any layout of this activity is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Bind(R.id.appbar) AppBarLayout appbar;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.tabs) TabLayout tabs;

    @Bind(R.id.drawer_layout) DrawerLayout drawerLayout;
    @Bind(R.id.menu_recycler) RecyclerView menu;
    @Bind(R.id.content_frame) FrameLayout content;
    @Bind(R.id.action_buttons_frame) RelativeLayout actionButtonsFrame;

    /**
     * Single add button, shown by showAddTaskButton when a project fragment is in calendar mode.
     */
    @Bind(R.id.add_button) FloatingActionButton addTaskButton;

    /**
     * Expandable project menu holding the add-task and add-group items; shown for project lists
     * that are not in completed mode.
     */
    @Bind(R.id.menu_project_button) FloatingActionMenu menuProjectButton;
    @Bind(R.id.add_task_button) FloatingActionButton addTaskInProjectButton;
    @Bind(R.id.add_group_button) FloatingActionButton addGroupInProjectButton;

    /**
     * Expandable task menu whose items each open one editor of the shown TaskFragment.
     */
    @Bind(R.id.menu_task_button) FloatingActionMenu menuTaskButton;
    @Bind(R.id.add_notes_button) FloatingActionButton addNotesButton;
    @Bind(R.id.add_checklist_button) FloatingActionButton addChecklistButton;
    @Bind(R.id.add_tags_button) FloatingActionButton addTagsButton;
    @Bind(R.id.add_cover_button) FloatingActionButton addCoverButton;
    @Bind(R.id.add_assign_button) FloatingActionButton addAssignedButton;
    @Bind(R.id.add_reminder_button) FloatingActionButton addReminderButton;
    @Bind(R.id.add_attachments_button) FloatingActionButton addAttachmentButton;

    /**
     * Overlay made visible by showLogoutProcess while the logout chain runs.
     */
    @Bind(R.id.logout_progress) RelativeLayout logoutProgress;

    @Inject protected PermissionHelper pH;
    @Inject protected DatabaseHelper db;
    @Inject protected AtomicNetworkStateReference networkStateReference;
    @Inject protected AuthTokenPreference authToken;
    @Inject protected RxAuthHelper authHelper;
    @Inject protected RxSnsHelper rxSnsHelper;
    @Inject protected LoggedUsersPreference loggedUsersPreference;
    @Inject protected InputMethodManager inputMethodManager;

    /**
     * Shared streams of entity creations, updates and deletions; onResume subscribes to them to
     * keep the drawer and title current.
     */
    @Inject protected EntityCreateRxSubject creates;
    @Inject protected EntityUpdateRxSubject updates;
    @Inject protected EntityDeleteRxSubject deletes;
    /**
     * Emits a reason message whenever another part of the app asks for a logout; each one opens
     * the countdown dialog.
     */
    @Inject protected LogoutRxSubject logout;

    /**
     * Keeps the home icon in step with the drawer; it also gets first pick of option item clicks
     * and configuration changes.
     */
    private ActionBarDrawerToggle drawerToggle;
    private DrawerAdapter menuAdapter;

    /**
     * currentSnackbar and currentSnackbarText let snackbar() skip a message identical to the one
     * on screen.
     */
    private Snackbar currentSnackbar;
    private String currentSnackbarText;

    /**
     * use as keyboard source view for SearchFragment
     */
    private ActionMode actionMode;

    /**
     * The search fragment is tracked apart from activeFragment so that the page beneath it stays
     * the click and title target while search is open.
     */
    private ChildFragment searchFragment;
    /**
     * Last non-search fragment that settled; read by the button click handlers, refreshData and
     * onDestroyActionMode.
     */
    private ChildFragment activeFragment;
    /**
     * Filled by refreshData and null until its first result; read by the calendar and add-project
     * drawer items, drawer sorting and the user-update filter.
     */
    private UserModel loggedUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DropTaskApp app = (DropTaskApp) getApplication();
        // Fills the @Inject fields; every later lifecycle method reads them, so this must come
        // before anything else uses them.
        injectAppComponent(app.getAppComponent());

        // The @Bind view fields are used right after this, so the layout has to be set before any
        // of them is touched.
        setContentView(R.layout.activity_main);

        // Makes the toolbar the action bar, so getSupportActionBar below returns it and menu_main
        // inflates into it.
        setSupportActionBar(toolbar);

        // Drawer list: the adapter's touch helper lets project rows be dragged, with the new order
        // delivered to onDrawerProjectsSorted, and item clicks go to onDrawerItemClicked through
        // the listener set below.
        menuAdapter = new DrawerAdapter(getLayoutInflater());
        menuAdapter.setBase();
        menu.setAdapter(menuAdapter);
        menu.setHasFixedSize(true);
        menu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        menuAdapter.getTouchHelper().attachToRecyclerView(menu);
        menuAdapter.setListener(this);

        // The two string resources are the accessibility descriptions for opening and closing the
        // drawer.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.label_main, R.string.label_main_menu);
        drawerLayout.addDrawerListener(drawerToggle);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Aligns the home icon with the drawer's current state; repeated in onPostCreate.
        drawerToggle.syncState();

        tabs.setSelectedTabIndicatorColor(Color.WHITE);

        GcmNotificationHelper.getInstance().sendNotification(this, null, null);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // With no auth token the session counts as expired: the value passed to just() is true
        // inside this branch, so the dialog opens through a lifecycle-bound subscription, and the
        // return skips the data load and every listener below.
        if (!authToken.isSet()) {
            Observable.just(!authToken.isSet())
                    .filter(expired -> expired)
                    .compose(RxUtils.standardBind(this))
                    .subscribe(
                            expired -> showLogoutDialog("Your session has expired."),
                            throwable -> Timber.e(throwable, " check logout err")
                    );
            return;
        }

        // Loads user and projects now; the subscriptions that follow call it again. Each gathers
        // its events into 100 ms windows and drops empty windows, so a burst of, say, five project
        // creations inside one window causes a single refreshData instead of five. They are made
        // on every resume and tied to the lifecycle by bindToLifecycle.
        refreshData();

        // auto re-load if any project is created
        creates.listen()
            .filter(model -> model instanceof ProjectModel)
            .buffer(100, 100, TimeUnit.MILLISECONDS)
            .filter(projectsCreated -> !projectsCreated.isEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                    projectsCreated -> refreshData(),
                    throwable -> Timber.e(throwable, "create project")
            );
        
        // auto alert for new message
        creates.listen()
        .filter(model -> model instanceof NotificationModel)
        .buffer(100, 100, TimeUnit.MILLISECONDS)
        .filter(projectsCreated -> !projectsCreated.isEmpty())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(bindToLifecycle())
        .subscribe(
                projectsCreated -> snackbar("There is a new notification!", Snackbar.LENGTH_SHORT),
                throwable -> Timber.e(throwable, "create notification")
        );

        // auto re-load if any project is removed
        deletes.listen()
            .filter(pair -> pair.first == EntityType.PROJECT)
            .buffer(100, 100, TimeUnit.MILLISECONDS)
            .filter(ids -> !ids.isEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                    projectsDeleted -> refreshData(),
                    throwable -> Timber.e(throwable, "delete project")
            );

        // auto re-load if project is updated
        updates.listen()
            .filter(data -> data.first() == EntityType.PROJECT)
            .buffer(100, 100, TimeUnit.MILLISECONDS)
            .filter(ids -> !ids.isEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                    projectsEdited -> refreshData(),
                    throwable -> Timber.e(throwable, "update project")
            );

        // auto re-load if user item is updated
        updates.listen()
            .filter(data -> data.first() == EntityType.USER)
            .map(data -> data.second())
            .filter(id -> loggedUser != null)
            .filter(id -> id.equals(loggedUser.getId()))
            .buffer(100, 100, TimeUnit.MILLISECONDS)
            .filter(ids -> !ids.isEmpty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(
                    userEdited -> refreshData(),
                    throwable -> Timber.e(throwable, "update user")
            );

        // handle logout invocation from other parts of the app
        logout.listen()
            .compose(RxUtils.standardBind(this))
            .subscribe(
                    reasonMessage -> showLogoutDialog(reasonMessage),
                    throwable -> Timber.e(throwable, "logout err")
            );



        // ## FAB
        RxView.clicks(addTaskButton)
            .filter(clicked -> activeFragment != null)
            .filter(clicked -> activeFragment instanceof ActionButtonClickListener)
            .map(clicked -> addTaskButton.getId())
            .compose(bindToLifecycle())
            .subscribe(
                    clickedId -> ((ActionButtonClickListener) activeFragment).onActionButtonClicked(clickedId),
                    throwable -> Timber.e(throwable, "add task clicked")
            );

        // Project menu items forward their own view id to activeFragment when it implements
        // ActionButtonClickListener, the same route the single add button takes, and then collapse
        // the menu.
        RxView.clicks(addTaskInProjectButton)
            .filter(clicked -> activeFragment != null)
            .filter(clicked -> activeFragment instanceof ActionButtonClickListener)
            .map(clicked -> addTaskInProjectButton.getId())
            .compose(bindToLifecycle())
            .subscribe(
                    clickedId -> {
                        ((ActionButtonClickListener) activeFragment).onActionButtonClicked(clickedId);
                        // Collapses the expanded project menu with animation after the click has
                        // been handed on.
                        menuProjectButton.close(true);
                    },
                    throwable -> Timber.e(throwable, "add task in project clicked")
            );

        RxView.clicks(addGroupInProjectButton)
            .filter(clicked -> activeFragment != null)
            .filter(clicked -> activeFragment instanceof ActionButtonClickListener)
            .map(clicked -> addGroupInProjectButton.getId())
            .compose(bindToLifecycle())
            .subscribe(
                    clickedId -> {
                        ((ActionButtonClickListener) activeFragment).onActionButtonClicked(clickedId);
                        menuProjectButton.close(true);
                    },
                    throwable -> Timber.e(throwable, "add group in project clicked")
            );



        // instanceof is false for null, so this filter also drops clicks when no fragment has
        // settled yet; each task menu item asks the task fragment for one editor and then
        // collapses the menu.
        RxView.clicks(addNotesButton)
            .filter(clicked -> activeFragment instanceof TaskFragment)
            .compose(bindToLifecycle())
            .subscribe(
                    data -> {
                        TaskFragment taskFragment = (TaskFragment) activeFragment;
                        taskFragment.requestNotesEditor();
                        menuTaskButton.close(true);
                    },
                    throwable -> {
                        Timber.e(throwable, "ERROR");
                    }
            );

        // Opens the checklist editor with a null argument.
        RxView.clicks(addChecklistButton)
            .filter(clicked -> activeFragment instanceof TaskFragment)
            .compose(bindToLifecycle())
            .subscribe(
                    data -> {
                        TaskFragment taskFragment = (TaskFragment) activeFragment;
                        taskFragment.requestChecklistEditor(null);
                        menuTaskButton.close(true);
                    },
                    throwable -> {
                        Timber.e(throwable, "ERROR");
                    }
            );

        RxView.clicks(addTagsButton)
            .filter(clicked -> activeFragment instanceof TaskFragment)
            .compose(bindToLifecycle())
            .subscribe(
                    data -> {
                        TaskFragment taskFragment = (TaskFragment) activeFragment;
                        taskFragment.requestTagsEditor();
                        menuTaskButton.close(true);
                    },
                    throwable -> {
                        Timber.e(throwable, "ERROR");
                    }
            );
        RxView.clicks(addCoverButton)
            .filter(clicked -> activeFragment instanceof TaskFragment)
            .compose(bindToLifecycle())
            .subscribe(
                    data -> {
                        TaskFragment taskFragment = (TaskFragment) activeFragment;
                        taskFragment.requestCoverImageEditor();
                        menuTaskButton.close(true);
                    },
                    throwable -> {
                        Timber.e(throwable, "ERROR");
                    }
            );

        RxView.clicks(addAssignedButton)
            .filter(clicked -> activeFragment instanceof TaskFragment)
            .compose(bindToLifecycle())
            .subscribe(
                    data -> {
                        TaskFragment taskFragment = (TaskFragment) activeFragment;
                        taskFragment.requestAssignedEditor();
                        menuTaskButton.close(true);
                    },
                    throwable -> {
                        Timber.e(throwable, "ERROR");
                    }
            );

        // Opens the reminder editor with a null argument.
        RxView.clicks(addReminderButton)
            .filter(clicked -> activeFragment instanceof TaskFragment)
            .compose(bindToLifecycle())
            .subscribe(
                    data -> {
                        TaskFragment taskFragment = (TaskFragment) activeFragment;
                        taskFragment.requestReminderEditor(null);
                        menuTaskButton.close(true);
                    },
                    throwable -> {
                        Timber.e(throwable, "ERROR");
                    }
            );
        RxView.clicks(addAttachmentButton)
                .filter(clicked -> activeFragment instanceof TaskFragment)
                .compose(bindToLifecycle())
                .subscribe(
                        data -> {
                            // Attachments depend on the network: when the shared network state
                            // reports unavailable, a snackbar explains it instead of opening the
                            // editor.
                            if (networkStateReference.get().available()) {
                                TaskFragment taskFragment = (TaskFragment) activeFragment;
                                taskFragment.requestAttachmentsEditor();
                            }
                            else{
                                snackbar("You can only add attachments when online", Snackbar.LENGTH_SHORT);
                            }
                            // Runs in both branches, so the menu collapses whether or not the
                            // editor opened.
                            menuTaskButton.close(true);
                        },
                        throwable -> {
                            Timber.e(throwable, "ERROR");
                        }
                );

    }

    @Override
    public void onBackPressed() {

        // Back closes an open drawer first; only with the drawer closed does it go to the default
        // handling, which pops fragments or finishes.
        if (isDrawerOpen()) {
            drawerLayout.closeDrawers();
        }
        else {
            super.onBackPressed();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration to the toggle so the home icon matches it.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A link arriving while the activity already exists is handled like a launch link, without
        // adding to the back stack.
        processLink(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_main supplies the search and notifications items handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;
        // The toggle consumes home-button clicks that open or close the drawer; only items it
        // declines reach the switch.
        if (!drawerToggle.onOptionsItemSelected(item)) {
            switch (item.getItemId()) {
                case R.id.action_search:
                    if (isDrawerOpen()) drawerLayout.closeDrawers();
                    // A search already in progress is left alone, so a second search overlay is
                    // never started.
                    if (actionMode == null) toSearchMode();
                    break;
                case R.id.action_notifications:
                    if (isDrawerOpen()) drawerLayout.closeDrawers();
                    NotificationsFragment.createOrResumeIn(this);
                    break;
                default:
                    // Unknown items go to the default handling and its result is returned.
                    ret = super.onOptionsItemSelected(item);
                    break;
            }
        }
        return ret;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        Intent intent = getIntent();
        // processLink removes the link extra from the intent it was given; when it reports no link
        // handled, the overview opens instead.
        boolean linkProcessed = processLink(intent);

        if (!linkProcessed) {
            // automagically display the overview
            OverviewDummyFragment.createOrResumeIn(MainActivity.this, true);

            // show onboarding
            db.getLoggedUserRx()
                    .subscribeOn(Schedulers.io())
                    .filter(user -> user != null)
                    .filter(user -> !loggedUsersPreference.value(user.getId()))
                    .doOnNext(user -> loggedUsersPreference.set(user.getId()))
                    .compose(RxUtils.standardBind(this))
                    .subscribe(
                            user -> {
                                // Shown as a dialog fragment tagged "tutorial" through the support
                                // fragment manager.
                                TutorialFragment.create(user.getName()).show(getSupportFragmentManager(), "tutorial");
                            },
                            throwable -> {
                                Timber.e(throwable, "Show Onboarding tutorial");
                            }
                    );
        }

    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);

        // The platform calls this overload only for activities created with a persistable mode; it
        // repeats the toggle sync done in onCreate.
        drawerToggle.syncState();
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // Returns true, so action mode item clicks are consumed.
        return true;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Starting the action mode adds the SearchFragment, which then settles and is stored in
        // searchFragment by onFragmentSettled.
        SearchFragment.addIn(this);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returns true, so the action mode keeps its menu as it is.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Closing search removes its fragment with a fade, then replays settling and settled for
        // activeFragment so that the toolbar, tabs, drawer selection and buttons return to the
        // page beneath.
        if (searchFragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                    .remove(searchFragment)
                    .commit();
            onFragmentSettling(activeFragment);
            onFragmentSettled(activeFragment);
        }
        // Both fields are cleared so that the next search click can start a fresh action mode.
        searchFragment = null;
        actionMode = null;
    }

    @Override
    public void injectAppComponent(AppComponent appComponent) {
        // Lets the app component fill this activity's @Inject fields.
        appComponent.inject(this);
    }

    @Override
    public boolean areTabsHidden() {
        // Only GONE counts as hidden; an INVISIBLE tab row would count as shown.
        return tabs.getVisibility() == View.GONE;
    }

    @Override
    public void clearTabs() {
        // Drops every tab, leaving the tab row's visibility as it is.
        tabs.removeAllTabs();
    }

    @Override
    public void fromViewPager(ViewPager pager) {
        // Builds the tabs from the pager and keeps tab selection and page in step.
        tabs.setupWithViewPager(pager);
    }

    @Override
    public void hideTabs() {
        // The visibility checks in hideTabs and showTabs skip setting a state the tab row already
        // has.
        if (!areTabsHidden()) {
            tabs.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTabs() {
        if (areTabsHidden()) {
            tabs.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFragmentSettled(ChildFragment fragment) {
        // showKeyboardOn ignores null, so a missing search input view simply leaves the keyboard
        // closed.
        if (fragment instanceof SearchFragment) {
            searchFragment = fragment;
            showKeyboardOn(getSearchInputView()); // ensure keyboard
        }
        else {
            activeFragment = fragment;
        }

        // Buttons follow the fragment type: search, notifications and overview hide all, task
        // fragments get the task menu, and project fragments get the add button in calendar mode
        // or the project menu outside completed mode. A completed project list that is not in
        // calendar mode keeps whatever buttons were shown; other fragment types change nothing.
        if (fragment instanceof SearchFragment){
            hideButtons();
        }
        else if (fragment instanceof NotificationsFragment){
            hideButtons();
        }
        else if (fragment instanceof OverviewDummyFragment) {
            hideButtons();
        }
        else if (fragment instanceof ProjectFragment) {
            ProjectFragment projectFragment = (ProjectFragment) fragment;
            if (projectFragment.isInCalendarMode()) {
                showAddTaskButton();
            }
            else if (!projectFragment.isInCompletedMode()) {
                showProjectMenuButton();
            }

            // The fixed titles apply only in "all" mode, the drawer's cross-project completed and
            // calendar views.
            if (projectFragment.isInCompletedMode() && projectFragment.isInAllMode()) {
                setToolBarTitle("Completed");
            }
            if (projectFragment.isInCalendarMode() && projectFragment.isInAllMode()) {
                setToolBarTitle("Calendar");
            }
        }
        else if (fragment instanceof TaskFragment){
            showTaskMenuButton();
        }
    }

    @Override
    public void onFragmentSettling(ChildFragment fragment) {
        // Every fragment other than a task fragment resets the toolbar to the default style; task
        // fragments are left to set their own colour.
        if (!(fragment instanceof TaskFragment)) {
            setToolbarStyle(StyleHelper.defaultToolbarStyle());
        }

        // Tabs show only for fragments implementing TabsOperator.
        if (fragment instanceof TabsOperator) {
            showTabs();
        }
        else {
            hideTabs();
        }

        if (fragment instanceof SearchFragment) {
            // Search, notifications and overview clear the drawer selection; a project fragment
            // selects its project and fetches its name from the database to use as the title once
            // it loads.
            menuAdapter.clearAllSelections();
        }
        else if (fragment instanceof NotificationsFragment) {
            menuAdapter.clearAllSelections();
            setToolBarTitle(R.string.label_notifications);
        }
        else if (fragment instanceof OverviewDummyFragment) {
            menuAdapter.clearAllSelections();
            setToolBarTitle(R.string.label_overview);
        }
        else if (fragment instanceof ProjectFragment) {
            menuAdapter.select(((ProjectFragment) fragment).getProjectId());
            db.getProjectRx(((ProjectFragment) fragment).getProjectId())
                    .compose(RxUtils.standardBind(this))
                    .subscribe(
                            projectModel -> setToolBarTitle(projectModel.getName()),
                            throwable -> Timber.e("Error: %s", throwable)
                    );
        }
    }

    @Override
    public ViewGroup fragmentHost() {
        // Child fragments are placed in the content frame.
        return content;
    }

    @Override
    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void onDrawerItemClicked(DrawerItem item) {
        Timber.i("Clicked %s", item);

        // Navigating from the drawer ends any open search first, which restores the previous page
        // through onDestroyActionMode before the new one is chosen.
        closeActionMode();
        if (isDrawerOpen()) drawerLayout.closeDrawers();

        switch (item.type()) {
            case OVERVIEW:
                OverviewDummyFragment.createOrResumeIn(MainActivity.this, false);
                break;
            case PROJECT:
            case ARCHIVED_PROJECT:
                // Project entries pop back to the overview; needReplace then skips creating the
                // fragment when the same project is already on top. The if without braces covers
                // the following line only.
                cleanFragmentStack();
                if (needReplace(item.id()))
                ProjectFragment.createOrResumeIn(MainActivity.this, item.id());
                break;
            case ADD_PROJECT:
                // Compares the active project count with the user's project limit: with 5 active
                // projects and a limit of 5, 5 < 5 is false and a snackbar replaces the
                // new-project dialog. Both the limit and the count are read when the count
                // arrives.
                db.getActiveProjectCount()
                        .doOnNext(count -> Timber.d("User has %d active projects", count))
                        .map(count -> {
                            long limit = loggedUser.getFeatures().getProjectLimit();
                            Timber.d("User is limited to %d projects", limit);
                            return count < loggedUser.getFeatures().getProjectLimit();
                        })
                        .compose(RxUtils.standardBind(this))
                        .subscribe(
                                canCreate -> {
                                    if (canCreate) {
                                        // When the dialog reports a created project id, the drawer
                                        // reloads and that project opens.
                                        NewProjectFragment.create()
                                                .withListener(
                                                        projectId -> {
                                                            // The sync service skips this client's own CREATE_ENTITY, so the
                                                            // drawer reloads here to list the new project.
                                                            refreshData();
                                                            ProjectFragment.createOrResumeIn(MainActivity.this, projectId);
                                                        }
                                                )
                                                .show(getSupportFragmentManager(), "newProject");
                                    }
                                    else {
                                        // alert: can't create new project
                                        snackbar("You have reached your FREE project limit. Upgrade to DropTask For Business to create more projects.", "", view -> {}, Snackbar.LENGTH_LONG);
                                    }
                                },
                                throwable -> {
                                    Timber.e(throwable, "add project clicked");
                                }
                        );

                break;
            case PREFERENCES:
                // Asks the server for a one-time auth token and opens the account endpoint at
                // /auth-one-time with it as the token query parameter in an outside viewer; only
                // network-unavailable failures are shown to the user, all others are just logged.
                authHelper.createAuthToken()
                    .compose(RxUtils.standardBind(this))
                    .subscribe(
                            response -> {
                                Uri uri = BuildConfig.ACCOUNT_ENDPOINT
                                    .buildUpon()
                                    .path("/auth-one-time")
                                    .appendQueryParameter("token",response.authToken().value())
                                    .build();

                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            },
                            throwable -> {
                                Timber.e(throwable, "ERROR");
                                if (isNetworkNotAvailableException(throwable)) {
                                    snackbar(R.string.error_network_not_available_txt, Snackbar.LENGTH_LONG);
                                }
                            }
                    );
                break;
            case HELP:
                // Opens the configured help endpoint in an outside viewer.
                Intent intent = new Intent(Intent.ACTION_VIEW, BuildConfig.HELP_ENDPOINT);
                startActivity(intent);
                break;
            // A null listener on "No" just closes the dialog; "Yes" calls logout, which also
            // dismisses it.
            case LOGOUT:
                //noinspection ConstantConditions
                new AlertDialog.Builder(this)
                        .setMessage("Are you sure you want to log out?")
                        .setPositiveButton("Yes", (dialog, which) -> logout(dialog))
                        .setNegativeButton("No", null)
                        .show();
                break;
            case COMPLETED:
                // Completed view: the fragment is created with both completed and all flags set,
                // after the back stack is cleared to the overview.
                cleanFragmentStack();
                if (needReplace(item.id())) {
                    Bundle args = new Bundle();
                    args.putBoolean("KEY_IS_COMPLETED_MODE", true);
                    args.putBoolean("KEY_IS_ALL_MODE", true);
                    ProjectFragment.createOrResumeIn(MainActivity.this, item.id(), args);
                }
                break;
            case CALENDAR:
                // The stack is cleared before the user check, so with no loaded user the drawer
                // click only returns to the overview. Users whose features allow scheduling get
                // the calendar and the break ends the case; all others fall through to the upgrade
                // dialog.
                cleanFragmentStack();
                if (loggedUser == null) break;
                if (loggedUser.features != null && loggedUser.features.canSchedule()) {
                    if (needReplace(item.id())) {
                        Bundle calendarArgs = new Bundle();
                        calendarArgs.putBoolean("KEY_IS_ALL_MODE", true);
                        calendarArgs.putBoolean("KEY_IS_CALENDAR_MODE", true);
                        ProjectFragment.createOrResumeIn(MainActivity.this, item.id(), calendarArgs);
                    }
                    break;
                }

                //noinspection ConstantConditions
                AlertDialog dialog = new AlertDialog.Builder(this)
                        .setView(R.layout.layout_dialog_upgrade)
                        .create();

                // The custom layout's views exist only once the dialog has been shown, so the
                // button listeners are attached after show().
                dialog.show();

                dialog.findViewById(R.id.dialog_upgrade_positive_button)
                        .setOnClickListener(v -> {
                            dialog.dismiss();
                            // Same one-time-token link as the preferences item, with an added
                            // continue parameter that points at the subscription purchase path.
                            authHelper.createAuthToken()
                                    .compose(RxUtils.standardBind(this))
                                    .subscribe(
                                            response -> {
                                                Uri uri = BuildConfig.ACCOUNT_ENDPOINT
                                                        .buildUpon()
                                                        .path("/auth-one-time")
                                                        .appendQueryParameter("token", response.authToken().value())
                                                        .appendQueryParameter("continue", "/pro/subscription/buy")
                                                        .build();
                                                Intent upgradeIntent = new Intent(Intent.ACTION_VIEW, uri);
                                                startActivity(upgradeIntent);
                                            },
                                            throwable -> {
                                                Timber.e("Error /to upgrade: %s", throwable);
                                                if (isNetworkNotAvailableException(throwable)) {
                                                    snackbar(R.string.error_network_not_available_txt, Snackbar.LENGTH_LONG);
                                                }
                                            }
                                    );
                        });

                // The negative button only dismisses the upgrade dialog.
                dialog.findViewById(R.id.dialog_upgrade_negative_button)
                        .setOnClickListener(upgradeClicked -> dialog.dismiss());

                break;
        }
    }

    @Override
    public void onDrawerProjectsSorted(Set<Pair<Id, Double>> positions) {
        // Drag-sorted drawer positions are written into the user's project settings and committed;
        // sorts made before the user has loaded are dropped.
        if (loggedUser != null) {
            loggedUser.rebuildProjectSettings(positions).commit();
        }
    }

    // IFeedbackListener implementation -------------------------------------
    @Override
    public void feedback(Bundle extra) {
        // Fragments send feedback as a bundle keyed by long phrases, which must match the sender's
        // keys exactly. A missing add-button flag reads as false and hides every button.
        if (extra != null){

            boolean showAddButton = extra.getBoolean("show the ADD button in activity", false);

            if (showAddButton) {
                showProjectMenuButton();
            }
            else {
                hideButtons();
            }

            String newProjectName = extra.getString("Project name used to update data of project.", null);
            // The Id is built even when the id extra is missing; the drawer row is renamed only
            // when that Id is not empty, while the title changes whenever a name is present.
            Id projectId = Id.create( extra.getString("Project id used to update data of project.", null));

            if (newProjectName != null) {
                setToolBarTitle(newProjectName);

                // update project also in menu
                if (!projectId.isEmpty() && menuAdapter != null) {
                    menuAdapter.updateProject(projectId,newProjectName);
                }
            }
        }
    }
    // ----------------------------------------------------------------------

    public static Intent getIntent(Context context) {
        // Explicit intent for starting this activity from another context.
        return new Intent(context, MainActivity.class);
    }

    // |----------------------------------------------------------------|
    // ||                                                              ||
    // ||    PROTECTED/PRIVATE METHODS                                 ||
    // ||                                                              ||
    // |----------------------------------------------------------------|

    private void setToolBarTitle(String title){
        // The two overloads take a plain string or a string resource id for the toolbar title.
        toolbar.setTitle(title);
    }

    private void setToolBarTitle(int titleResourceId){
        toolbar.setTitle(titleResourceId);
    }

    /**
     * Style last painted onto the toolbar; null until the first setToolbarStyle call, which seeds
     * it with the default task style.
     */
    private ITaskStyle toolbarStyle;
    public void setToolbarStyle(ITaskStyle style) {
        if (toolbarStyle == null) {
            toolbarStyle = StyleHelper.defaultTaskStyle();
        }

        ITaskStyle newStyle = style == null ? StyleHelper.defaultTaskStyle() : style;

        // Compared by reference, so an equal but different style instance still repaints, while
        // passing null when the default is current skips work as long as defaultTaskStyle returns
        // the same object.
        if (newStyle != toolbarStyle) {
            toolbarStyle = newStyle;

            // From API 23 the colour lookup takes the theme; older levels use the one-argument
            // call. Toolbar, tabs and app bar all get the same colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                toolbar.setBackgroundColor(
                        getResources().getColor(
                                toolbarStyle.labelTintColorRes(),
                                getTheme()
                        )
                );
                tabs.setBackgroundColor(
                        getResources().getColor(
                                toolbarStyle.labelTintColorRes(),
                                getTheme()
                        )
                );
                appbar.setBackgroundColor(
                        getResources().getColor(
                                toolbarStyle.labelTintColorRes(),
                                getTheme()
                        )
                );
            }
            else {
                toolbar.setBackgroundColor(getResources().getColor(toolbarStyle.labelTintColorRes()));
                tabs.setBackgroundColor(getResources().getColor(toolbarStyle.labelTintColorRes()));
                appbar.setBackgroundColor(getResources().getColor(toolbarStyle.labelTintColorRes()));
            }

            // Title text takes the task style's text colour, or white when the style gives no task
            // style.
            TaskStyle taskStyle = newStyle.taskStyle(this);
            if (taskStyle != null) {
                toolbar.setTitleTextColor(taskStyle.textColor());
            }
            else {
                toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
            }
        }
    }

    /**
     * ensure closing action mode, if on
     */
    public void closeActionMode() {
        // finish() leads to onDestroyActionMode, which removes the search fragment and restores
        // the page beneath.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    public void toSearchMode() {
        // startSupportActionMode calls onCreateActionMode, which adds the search fragment; the
        // custom view with the search field is set afterwards.
        actionMode = startSupportActionMode(this);
        actionMode.setCustomView(View.inflate(this, R.layout.layout_search_action_mode, null));
    }

    public EditText getSearchInputView() {
        EditText ret = null;
        if (actionMode != null) {
            try {
                // Any failure finding the field yields null, which showKeyboardOn and other
                // callers must tolerate.
                ret = (EditText) actionMode.getCustomView().findViewById(R.id.sam_edit);
            }
            catch (Exception e) {
            }
        }
        return ret;
    }

    private void showAddTaskButton() {
        // Animation is used only when no button is showing yet; switching from one button set to
        // another happens at once. Opening a calendar from the overview animates, but going from
        // the project menu to the add button does not.
        boolean animation = !addTaskButton.isShown() && !menuTaskButton.isShown() && !menuProjectButton.isShown();

        if (!addTaskButton.isShown()) {
            addTaskButton.show(animation);
        }
        if (menuTaskButton.isShown()) {
            menuTaskButton.hideMenu(animation);
        }
        if (menuProjectButton.isShown()) {
            menuProjectButton.hideMenu(animation);
        }
    }

    public void showProjectMenuButton() {
        boolean animate = !addTaskButton.isShown() && !menuTaskButton.isShown() && !menuProjectButton.isShown();

        if (menuTaskButton.isShown()) {
            menuTaskButton.hideMenu(animate);
        }
        // An expanded project menu is collapsed so it never reappears already open.
        if (menuProjectButton.isOpened()) {
            menuProjectButton.close(true);
        }
        if (!menuProjectButton.isShown()) {
            menuProjectButton.showMenu(animate);
        }
        if (addTaskButton.isShown()) {
            addTaskButton.hide(animate);
        }
    }

    public void showTaskMenuButton() {
        boolean animation = !addTaskButton.isShown() && !menuTaskButton.isShown() && !menuProjectButton.isShown();
        if (!menuTaskButton.isShown()) {
            menuTaskButton.showMenu(animation);
        }
        if (menuProjectButton.isShown()) {
            menuProjectButton.hideMenu(animation);
        }
        if (addTaskButton.isShown()) {
            addTaskButton.hide(animation);
        }
    }

    /**
     * Hides every shown button with animation, whatever was showing before.
     */
    public void hideButtons() {
        if (menuProjectButton.isShown()) {
            menuProjectButton.hideMenu(true);
        }
        if (menuTaskButton.isShown()) {
            menuTaskButton.hideMenu(true);
        }
        if (addTaskButton.isShown()) {
            addTaskButton.hide(true);
        }
    }

    public void showKeyboardOn(View view) {
        if (view != null) {
            view.requestFocus();
            // Focus must be on the view before the input method can show for it; SHOW_IMPLICIT
            // marks the request as not explicitly asked for by the user.
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void hideKeyboard(View view) {
        if (view != null) {
            // Hiding needs the view's window token; a null view does nothing.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void snackbar(int txtResId, int duration) {
        // getString throws for an unknown resource id; the failure is logged and no snackbar
        // appears.
        try {
            snackbar(getString(txtResId), null, null, duration);
        }
        catch (Exception e) {
            Timber.e(e, "err");
        }
    }

    public void snackbar(CharSequence text, int duration) {
        snackbar(text, null, null, duration);
    }

    public void snackbar(final CharSequence text, final String actionText, final View.OnClickListener listener, final int duration) {
        // The work is posted to the content view, so it runs on the main thread whichever thread
        // called. If the same text is already on screen nothing happens, for example a second
        // "There is a new notification!" while the first still shows; different text dismisses the
        // current snackbar and replaces it.
        content.post(() -> {
            if (currentSnackbar != null && currentSnackbar.isShown()) {
                if ((text == null && currentSnackbarText == null) || (text != null && text.toString().equals(currentSnackbarText))) {
                    return;
                }
                else {
                    currentSnackbar.dismiss();
                    currentSnackbarText = null;
                }
            }
            Timber.w("~~~~~~~~~~~  new snack text: %s", text);
            currentSnackbarText = text.toString();

            // Anchored to the button frame; the two-argument overloads pass a null action text and
            // listener.
            currentSnackbar = Snackbar.make(actionButtonsFrame, text, duration).setAction(actionText, listener);
            currentSnackbar.show();
        });
    }

    public void dismissSnackBar() {
        // Posted like snackbar() so it is ordered after any pending show and runs on the main
        // thread.
        content.post(() -> {

            if (currentSnackbar != null && currentSnackbar.isShown()) {
                currentSnackbar.dismiss();
                currentSnackbarText = null;
            }
        });
    }

    // |----------------------------------------------------------------|
    // ||                                                              ||
    // ||    PRIVATE METHODS                                           ||
    // ||                                                              ||
    // |----------------------------------------------------------------|

    private boolean isDrawerOpen() {
        // The drawer is the one on the start edge.
        return drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    private void refreshData() {
        // zip pairs the logged user with the project list, both loaded on the io scheduler; the
        // result updates the title of a shown project, the drawer and loggedUser.
        Observable.zip(
                db.getLoggedUserRx().subscribeOn(Schedulers.io()),
                db.getProjectsRx(false).subscribeOn(Schedulers.io()),
                (user, projects) -> Pair.create(user, projects)
        )
                .compose(RxUtils.standardBind(this))
                .subscribe(
                        data -> {
                            if (activeFragment instanceof ProjectFragment) {
                                // first(predicate) fails with an error when no loaded project has
                                // the shown id, for example after that project was deleted; the
                                // error is only logged and the title stays.
                                Observable.from(data.second)
                                        .first(project -> project.getId().equals(((ProjectFragment) activeFragment).getProjectId()))
                                        .subscribe(
                                                project -> setToolBarTitle(project.getName()),
                                                throwable -> Timber.e("Error:%s", throwable)
                                        );
                            }

                            menuAdapter.setUserData(data.first, data.second);
                            // loggedUser changes only after the drawer has the new data.
                            loggedUser = data.first;
                        },
                        throwable -> Timber.e(throwable, "refresh data")
                );
    }

    private void showLogoutProcess(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
        logoutProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void logout(DialogInterface dialog) {
        // Thread trace: subscribing passes the lower subscribeOn(io), then subscribeOn(main), so
        // doOnSubscribe runs on the main thread and may touch the dialog and overlay, and the
        // upper subscribeOn(io) then runs the deferred unregister off the main thread. After the
        // server logout the local database is reset, FlowManager is destroyed and set up again for
        // later use, and default preferences are cleared; the result returns to the main thread,
        // and the overlay hides on success or error.
        Observable.defer(() -> rxSnsHelper.unregisterDevice(false))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    showLogoutProcess(true);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> Timber.d("SNS unregister device response: %s", response))
                .flatMap(response -> authHelper.logout())
                .doOnNext(response -> Timber.d("logout response: %s", response))
                .map(response -> MainActivity.this)
                .doOnNext(context -> FlowManager.getDatabase("database").reset(context))
                .doOnNext(context -> FlowManager.destroy())
                .doOnNext(context -> FlowManager.init(MainActivity.this))
                .doOnNext(context -> PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> showLogoutProcess(false))
                .subscribe(
                        context -> {
                            // Success starts the auth screen through its restart intent and
                            // finishes this activity.
                            final Intent intent = AuthActivity.getRestartIntent(context);
                            startActivity(intent);
                            finish();
                        },
                        throwable -> {
                            Timber.e(throwable, "Logout ERROR");
                            // Every logout failure shows the network-unavailable message, whatever
                            // its cause.
                            snackbar(R.string.error_network_not_available_txt, Snackbar.LENGTH_LONG);
                        }
                );
    }

    /**
     * Walks the back stack from the top, popping project entries for other ids until it reaches
     * the entry for newId or a non-project entry. With entries overview, project A, project B and
     * newId A: B is popped, then A matches and the walk stops. Failures are logged.
     */
    public void clearProjectFragmentStack(Id newId) {
        try {

            FragmentManager supportFragmentManager = getSupportFragmentManager();

            final int backStackEntryCount = supportFragmentManager.getBackStackEntryCount();
            if (backStackEntryCount == 0) return;
            int i = backStackEntryCount - 1;
            do {
                final String name = supportFragmentManager.getBackStackEntryAt(i).getName();
                // check it is still
                if (ProjectFragment.isProjectFragment(name)) {
                    if (Id.create(ProjectFragment.getProjectId(name)).is(newId)) {
                        return;
                    }
                    else {
                        supportFragmentManager.popBackStackImmediate();
                    }
                }
                else {
                    return;
                }
            } while (--i >= 0);
        }
        catch (Exception e) {
            Timber.e(e, "error");
        }
    }

    /**
     * Pops every entry above the one named "overview-dummy"; if there is no such entry the whole
     * back stack is popped. Entries overview, project A, task T end as overview alone.
     */
    public void cleanFragmentStack() {
        try {

            FragmentManager supportFragmentManager = getSupportFragmentManager();

            final int backStackEntryCount = supportFragmentManager.getBackStackEntryCount();
            if (backStackEntryCount == 0) return;
            for (int i = backStackEntryCount - 1; i > -1; i--) {
                final String name = supportFragmentManager.getBackStackEntryAt(i).getName();
                if ("overview-dummy".equals(name)) {
                        return;
                }
                else {
                    supportFragmentManager.popBackStackImmediate();
                }
            }
        }
        catch (Exception e) {
            Timber.e(e, "error");
        }
    }

    /**
     * True unless the top back stack entry is a project fragment for the same id; an empty back
     * stack or any other top entry gives true.
     */
    private boolean needReplace(Id newId) {
        boolean ret = true;

        FragmentManager supportFragmentManager = getSupportFragmentManager();

        int backStackEntryCount = supportFragmentManager.getBackStackEntryCount();
        if (backStackEntryCount != 0) {
            final String name = supportFragmentManager.getBackStackEntryAt(backStackEntryCount - 1).getName();
            // check it is still
            if (ProjectFragment.isProjectFragment(name)) {
                // check id
                ret = !Id.create(ProjectFragment.getProjectId(name)).is(newId);
            }
        }

        return ret;
    }


    // |----------------------------------------------------------------|
    // ||                                                              ||
    // ||    PRIVATE/STATIC METHODS                                    ||
    // ||                                                              ||
    // |----------------------------------------------------------------|

    private boolean processLink(Intent intent) {
        // Reads the "link" extra and removes it from this intent, so handling the same intent
        // object again finds no link.
        boolean ret = false;
        if (intent != null) {
            ret = processLink(intent.getStringExtra("link"), false);
            if (intent.hasExtra("link")){
                intent.removeExtra("link");
            }
        }

        return ret;
    }

    private boolean processLink(String link, boolean addToBackStack) {
        boolean ret = false;

        if (link != null && !link.isEmpty()) {
            Timber.w("link: %s", link);

            if (link.toLowerCase().startsWith("task://")) {
                final String taskId = link.substring("task://".length());

                // A link that is only the prefix leaves an empty id, which is logged and reported
                // as not handled.
                if (taskId != null && !taskId.isEmpty()) {
                    TaskFragment.createOrResumeIn(MainActivity.this, Id.create(taskId), addToBackStack);
                    ret = true;
                }
                else {
                    Timber.e("invalid task Id: %s", taskId);
                }
            }
            else if (link.toLowerCase().startsWith("project://")) {
                final String projectId = link.substring("project://".length());

                if (projectId != null && !projectId.isEmpty()) {
                    Id newId = Id.create(projectId);
                    // Trims stacked project entries above the target so the project is not opened
                    // on top of itself.
                    clearProjectFragmentStack(newId);
                    ProjectFragment.createOrResumeIn(MainActivity.this, newId, addToBackStack);
                    ret = true;
                }
                else {
                    Timber.e("invalid project Id: %s", projectId);
                }
            }
            else {
                // fallback to notifications
                NotificationsFragment.createOrResumeIn(this, addToBackStack);
                ret = true;
            }
        }
        else {
            Timber.e("invalid link: %s", link);
        }

        return ret;
    }

    /**
     * Matches the exception itself or any direct member of a CompositeException, such as errors
     * gathered from combined streams; composites nested inside a composite are not searched.
     */
    private static boolean isNetworkNotAvailableException(Throwable throwable) {
        boolean ret = false;

        if (throwable instanceof NetworkNotAvailableException) {
            ret = true;
        }
        else if (throwable instanceof CompositeException) {
            List<Throwable> throwables = ((CompositeException) throwable).getExceptions();
            for (Throwable t: throwables) {
                if (t instanceof NetworkNotAvailableException) {
                    ret = true;
                    break;
                }
            }
        }

        return ret;
    }

    private void showLogoutDialog(String reasonMessage) {
        // Template: the reason, a blank line, then the countdown sentence whose %d takes the
        // seconds left; a null reason leaves only the sentence.
        String template = (reasonMessage != null ? (reasonMessage + "\n\n") : "") + "You will be logged out in %d seconds.";

        //noinspection ConstantConditions
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(String.format(template, LOGOUT_COUNT_DOWN))
                .setCancelable(false)
                .create();

        dialog.show();

        // interval(0, 1 s) emits 0, 1, 2…; mapping gives 5, 4, 3, 2, 1, 0 and take(6) stops after
        // 0, about five seconds in. Completion starts logout(dialog), whose subscribe step
        // dismisses the dialog; doOnUnsubscribe dismisses it too if the lifecycle ends the
        // countdown early. setCancelable(false) keeps the back key from closing the dialog.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .map(l -> LOGOUT_COUNT_DOWN - l.intValue())
                .take(LOGOUT_COUNT_DOWN + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    logout(dialog);
                })
                .doOnUnsubscribe(dialog::dismiss)
                .compose(bindToLifecycle())
                .subscribe(
                        countDown -> dialog.setMessage(String.format(template, countDown)),
                        throwable -> Timber.e(throwable, "count down")
                );
    }
}
