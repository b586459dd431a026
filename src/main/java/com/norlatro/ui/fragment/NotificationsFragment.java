/*
 * Shows the notification feed in a swipe-to-refresh list. It reloads the list from the local
 * notification store and asks the server for further notifications when the user reaches the
 * bottom. refresh reads the local list on an io thread and fills the FeedAdapter. A one-shot
 * layout listener then calls downloadMoreNotifications, which requests notifications after the
 * last stored notification's timestamp and refreshes again if any came back. Three shared Rx
 * subjects link the adapter to this fragment: loader and style events flow back into the adapter,
 * and dismiss events mark a notification dismissed and reload the list. The "more pages" flag
 * lives in the fragment arguments, so the fragment must have arguments before paging runs.
 */
package com.norlatro.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Bind;

import com.norlatro.app.BuildConfig;
import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.internal.exception.ExceptionHandler;
import com.norlatro.internal.exception.NetworkNotAvailableException;
import com.norlatro.internal.exception.PermissionDeniedException;
import com.norlatro.internal.network.RxApiHelper;
import com.norlatro.internal.network.RxAuthHelper;
import com.norlatro.internal.rx.DismissFeedbackRxSubject;
import com.norlatro.internal.rx.FeedLoaderRxSubject;
import com.norlatro.internal.rx.StyleFeedbackRxSubject;
import com.norlatro.internal.xml.FeedXmlReader;
import com.norlatro.model.Id;
import com.norlatro.model.TaskUpdateData;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.NotificationHelper;
import com.norlatro.model.database.NotificationModel;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.feed.FeedHelper;
import com.norlatro.model.feed.FeedInfo;
import com.norlatro.ui.FragmentContainer;
import com.norlatro.ui.adapter.feed.FeedAdapter;
import com.norlatro.ui.adapter.feed.FeedSpanClickListener;
import com.norlatro.ui.adapter.project.sorter.ProjectSorter;
import com.norlatro.ui.fragment.project.ProjectFragment;
import com.norlatro.utility.RxUtils;
import com.norlatro.widget.EmptyRecyclerView;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Serves as the swipe-refresh listener and as the feed adapter's click callback, which
 * onViewCreated registers with adapter.setListener(this).
 */
public class NotificationsFragment extends ChildFragment implements SwipeRefreshLayout.OnRefreshListener, FeedAdapter.OnNotificationClickedListener {
    /**
     * Arguments key for whether the server reported more notifications; it is read with a default
     * of true, so a fresh fragment tries to page.
     */
    private static final String KEY_MORE = "KEY_MORE";
    /**
     * Fragment tag and back-stack entry name that createOrResumeIn uses to find, pop or add this
     * fragment.
     */
    public static final String IDENTIFIER = "notifications";

    @Inject
    protected RxApiHelper api;
    @Inject
    protected RxAuthHelper authHelper;
    @Inject
    protected FeedHelper helper;
    @Inject
    protected ObjectMapper mapper;
    @Inject
    protected NotificationHelper updates;
    @Inject
    protected DatabaseHelper db;
    @Inject
    protected FeedLoaderRxSubject feedLoaderRxSubject;
    @Inject
    protected StyleFeedbackRxSubject styleFeedbackRxSubject;
    @Inject
    protected DismissFeedbackRxSubject dismissFeedbackRxSubject;
    @Inject
    protected FeedXmlReader feedReader;


    @Bind(R.id.empty)
    protected LinearLayout emptyView;
    @Bind(R.id.recycler)
    protected EmptyRecyclerView recyclerView;
    @Bind(R.id.refresh_container)
    protected SwipeRefreshLayout refreshView;

    /**
     * Created in onViewCreated; onRefresh and the subject listeners use it, which is why they
     * start in onResume, after the view exists.
     */
    private FeedAdapter adapter;

    /**
     * Chooses the server filter through getDismissed: NORMAL maps to false, DISMISSED to true and
     * ALL to null; refresh only tells DISMISSED apart from the other two.
     */
    private enum DownloadType {
        ALL_NOTIFICATIONS, NORMAL_NOTIFICATIONS, DISMISSED_NOTIFICATIONS
    }

    private DownloadType downloadType = DownloadType.NORMAL_NOTIFICATIONS;

    @Override
    public void injectAppComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_notifications;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves only this fragment's notification filter items in the menu.
        menu.clear();
        inflater.inflate(R.menu.menu_notifications, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu item picks its download type; the list reloads and asks the server again.
        if (item.getItemId() == R.id.action_notifications_all) downloadType = DownloadType.ALL_NOTIFICATIONS;
        else if (item.getItemId() == R.id.action_notifications_dismissed) downloadType = DownloadType.DISMISSED_NOTIFICATIONS;
        else if (item.getItemId() == R.id.action_notifications_normal) downloadType = DownloadType.NORMAL_NOTIFICATIONS;
        else return super.onOptionsItemSelected(item);
        // Resetting the more flag to true lets paging start over for the new filter, and onRefresh
        // then empties the adapter and reloads.
        item.setChecked(true);
        setHasMoreTasks(true);
        onRefresh();
        return true;
    }

    /**
     * Opens the notification's project or task only after it loads. On failure, both
     * processException calls run, and each acts only when the throwable matches its exception
     * class: a missing network shows a snackbar, and a denied permission shows the not-a-member
     * dialog.
     */
    @Override
    public void onNotificationClicked(Id associatedId, boolean isProject) {
        if (isProject) {
            db.getFallbackProjectRx(associatedId).compose(RxUtils.standardBind(this)).subscribe(project -> {
                ProjectFragment.createOrResumeIn(getDrawerActivity(), associatedId);
            }, throwable -> {
                Timber.e(throwable, "onNotificationClicked/project");
                ExceptionHandler.processException(throwable, NetworkNotAvailableException.class.getName(), () -> {
                    showSnackBar(R.string.error_network_not_available_txt, 0);
                });
                ExceptionHandler.processException(throwable, PermissionDeniedException.class.getName(), () -> {
                    alertNotMember(R.string.error_not_project_member_txt);
                });
            });
        } else {
            // zip emits only once both the task and the hashed groups have loaded; the pair serves
            // only as a success signal before the task fragment opens.
            Observable.zip(
                    db.getFallbackTaskRx(associatedId).compose(RxUtils.standardBind(this)),
                    db.getHashedGroupsRx().compose(RxUtils.standardBind(this)),
                    Pair::new
            ).compose(RxUtils.standardBind(this)).subscribe(pair -> {
                TaskFragment.createOrResumeIn(getDrawerActivity(), associatedId);
            }, throwable -> {
                Timber.e(throwable, "onNotificationClicked/task");
                ExceptionHandler.processException(throwable, NetworkNotAvailableException.class.getName(), () -> {
                    showSnackBar(R.string.error_network_not_available_txt, 0);
                });
                ExceptionHandler.processException(throwable, PermissionDeniedException.class.getName(), () -> {
                    alertNotMember(R.string.error_not_project_member_task_txt);
                });
            });
        }
    }

    @Override
    public void onViewTransferClicked(String url) {
        openUri(url);
    }

    /**
     * Fills the cached move dialog's two spinners and moves the notification's task once the user
     * confirms. The projects list matches the project spinner positions one to one. The groups
     * list is offset by one, because group position 0 is always the "NONE" entry.
     */
    @Override
    public void onMoveTaskClicked(Id notificationId) {
        Dialog dialog = getMoveTaskDialog();
        dialog.show();

        Spinner spinnerProject = (Spinner) dialog.findViewById(R.id.spinner_select_project);
        Spinner spinnerGroup = (Spinner) dialog.findViewById(R.id.spinner_select_group);

        // The dialog is cached by getMoveTaskDialog, so the adapters are created only on the first
        // call; later calls clear and reuse them.
        if (spinnerProject.getAdapter() == null) {
            spinnerProject.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line));
        }
        if (spinnerGroup.getAdapter() == null) {
            spinnerGroup.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line));
        }

        List<ProjectModel> projects = new ArrayList<>();
        List<GroupModel> groups = new ArrayList<>();

        // Each call installs a new confirm handler, so only the lists created by the latest call
        // are read.
        dialog.findViewById(R.id.move_task_confirm).setOnClickListener(v -> {
            dialog.dismiss();

            // Example: group position 2 maps to groups.get(1), the second loaded group, and
            // position 0 gives a null group.
            int grpPosition = spinnerGroup.getSelectedItemPosition();
            int prjPosition = spinnerProject.getSelectedItemPosition();
            // A position of -1 (nothing selected) or a list that has not loaded yet leaves the
            // task where it is.
            if (prjPosition < 0 || prjPosition >= projects.size()) {
                return;
            }
            Id projectId = projects.get(prjPosition).getId();
            // Position 0 of the group spinner is the "NONE" entry
            Id groupId = grpPosition == 0 ? null : groups.get(grpPosition - 1).getId();

            // Emptied after the ids are read, so no stale entries carry into the next showing of
            // the dialog.
            projects.clear();
            groups.clear();

            updateMoveTaskNotification(notificationId, projectId, groupId);
        });

        // Loads the logged-in user and the projects together so that ProjectSorter can order them.
        // The sorted list is stored in projects and also mapped to spinner names, which keeps
        // names and list positions aligned.
        Observable.zip(
                db.getLoggedUserRx().subscribeOn(Schedulers.io()),
                db.getProjectsRx(),
                Pair::new
        ).doOnSubscribe(() -> {
            // The listener stays detached while the lists are emptied, and it is attached again
            // only after the new names are added, so a selection callback never indexes an empty
            // projects list.
            spinnerProject.setOnItemSelectedListener(null);
            projects.clear();
            ((ArrayAdapter<String>) spinnerProject.getAdapter()).clear();
            groups.clear();
            ((ArrayAdapter<String>) spinnerGroup.getAdapter()).clear();
            ((ArrayAdapter<String>) spinnerGroup.getAdapter()).add("NONE");
            spinnerGroup.setSelection(0);
        }).subscribeOn(AndroidSchedulers.mainThread()).compose(RxUtils.standardBind(this)).doOnNext(pair -> {
            // The flatMap below ignores its argument and re-emits the sorted projects field, so
            // the names follow the sorted order.
            projects.addAll(new ProjectSorter().sort(pair.first, pair.second));
        }).flatMap(projectModels -> Observable.from(projects)).map(projectModel -> projectModel.getName()).toList().subscribe(names -> {
            ((ArrayAdapter<String>) spinnerProject.getAdapter()).addAll(names);

            // Each project selection reloads the group spinner from that project's groups.
            spinnerProject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Id projectId = projects.get(position).getId();
                    // The groups list is cleared and "NONE" re-added before loading, which keeps
                    // position 0 meaning "no group".
                    db.getGroupsRx(projectId).doOnSubscribe(() -> {
                        groups.clear();
                        ((ArrayAdapter<String>) spinnerGroup.getAdapter()).clear();
                        ((ArrayAdapter<String>) spinnerGroup.getAdapter()).add("NONE");
                    }).subscribeOn(AndroidSchedulers.mainThread()).flatMap(groupModels -> Observable.from(groupModels)).doOnNext(groups::add)
                            .map(groupModel -> {
                                // A group with an empty name is labelled "GROUP-" followed by its
                                // id value.
                                String name = groupModel.getName();
                                if (TextUtils.isEmpty(name)) {
                                    name = "GROUP-" + groupModel.getId().value();
                                }
                                return name;
                            })
                            .toList().subscribe(names -> {
                        // When the project has no groups, the spinner holds only "NONE" and is
                        // disabled.
                        if (names.size() > 0) {
                            spinnerGroup.setEnabled(true);
                        } else {
                            spinnerGroup.setEnabled(false);
                        }
                        ((ArrayAdapter<String>) spinnerGroup.getAdapter()).addAll(names);
                        // Each project change resets the group choice to "NONE".
                        spinnerGroup.setSelection(0);
                    });
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }, throwable -> {
            Timber.e(throwable, "error");
        });


    }

    @Override
    public void onProInviteClicked(String url) {
        openUri(url);
    }

    /**
     * Null or empty urls are ignored. Otherwise the code requests a one-time auth token and builds
     * an account-endpoint uri with path /auth-one-time, passing the token and the target url as
     * the "continue" parameter, then opens it with ACTION_VIEW.
     */
    private void openUri(String url) {
        if (url != null && !url.isEmpty()) {
            authHelper.createAuthToken().map(response -> {
                Uri uri = BuildConfig.ACCOUNT_ENDPOINT.buildUpon()
                        .path("/auth-one-time")
                        .appendQueryParameter("token", response.authToken().value())
                        .appendQueryParameter("continue", url)
                        .build();

                return uri;
            }).compose(RxUtils.standardBind(this))
                    .subscribe(
                            uri -> {
                                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                            }, throwable -> Timber.e(throwable, "ERROR")
                    );
        }
    }

    /**
     * Looks up the notification, resolves its task, moves the task to the chosen project and
     * group, and commits. It then posts the notification id to the dismiss subject, whose listener
     * in initListener dismisses the notification and reloads the list. Missing notifications are
     * filtered out before getTask runs.
     */
    private void updateMoveTaskNotification(Id notificationId, Id projectId, Id groupId) {
        updates.getSingleRx(notificationId).subscribeOn(Schedulers.io())
                .filter(notificationModel -> notificationModel != null)
                .map(notificationModel -> getTask(notificationModel, Id.empty()))
                .doOnNext(taskModel -> {
                    // Both ordering positions are cleared together with the new project and group
                    // ids.
                    taskModel
                            .resetProjectId(projectId)
                            .resetPosition(null)
                            .resetProjectListPosition(null)
                            .resetGroupId(groupId).commit();
                }).map(taskModel -> notificationId)
                .subscribe(id -> dismissFeedbackRxSubject.post(id), throwable -> Timber.e("Error /MoveTask/dismiss: %s", throwable));
    }

    /**
     * Returns null when the notification has no task-update data or no task id. Otherwise it looks
     * the task up by name, project id and task id; the caller passes Id.empty() as the project.
     */
    private TaskModel getTask(NotificationModel notificationModel, Id projectId) {
        TaskModel model = null;
        TaskUpdateData updateData = notificationModel.dataForTaskUpdate();
        Id taskId = updateData != null ? updateData.taskId() : null;
        if (taskId != null) {
            model = db.getTask(updates.getTaskName(notificationModel), projectId, taskId);
        }
        return model;
    }

    /**
     * Built on the first move request and reused for the rest of this fragment instance.
     */
    private Dialog moveTaskDialog;

    private Dialog getMoveTaskDialog() {
        if (moveTaskDialog == null) {
            Dialog dialog = new Dialog(getActivity(), R.style.DroptaskTheme_Activity_Dialog);
            dialog.setContentView(R.layout.layout_select_project_group);
            dialog.setCancelable(true);
            Window win = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = win.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            win.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The dialog takes 90% of the screen width; for example, a 1080 px display gives 972
            // px.
            layoutParams.width = (int) (dm.widthPixels * 0.9);
            win.setAttributes(layoutParams);
            moveTaskDialog = dialog;
        }
        return moveTaskDialog;
    }

    /**
     * Empties the adapter before reloading, so the list shows only the newly read items.
     */
    @Override
    public void onRefresh() {
        adapter.clear(true);
        refresh();
    }

    private void refresh() {
        // Passes true only for the dismissed filter, so ALL and NORMAL read the same local list;
        // they differ only in the server request made by downloadMoreNotifications. The
        // doOnSubscribe sits below the main-thread subscribeOn, so the spinner is shown on the
        // main thread.
        updates.getFeedListRx(downloadType == DownloadType.DISMISSED_NOTIFICATIONS, false, new FeedSpanClickListener(getDrawerActivity()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> refreshView.setRefreshing(true))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> refreshView.setRefreshing(false))
                .compose(bindToLifecycle())
                .subscribe(items -> {
                    Timber.e("%d", items.hashCode());
                    // Added before addAll so that the layout caused by the new items fires it. The
                    // listener removes itself on its first call, so each refresh checks for paging
                    // exactly once.
                    recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            recyclerView.removeOnLayoutChangeListener(this);
                            downloadMoreNotifications(recyclerView);
                        }
                    });
                    adapter.addAll(items, false, false); }, throwable -> Timber.e(throwable, "ERR"));
    }

    /**
     * Reloads the list and resubscribes to the three subjects on every resume; bindToLifecycle
     * ties those subscriptions to the fragment lifecycle.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
        initListener();
    }

    private void initListener() {
        feedLoaderRxSubject.listen().filter(o -> o != null).cast(FeedInfo.class)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(feedInfo -> adapter.addAll(feedInfo), throwable -> Timber.e(throwable, "ERROR"));

        styleFeedbackRxSubject.listen()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(style -> adapter.addStyle(style), throwable -> Timber.e(throwable, "ERROR"));

        // Each posted id is loaded, marked dismissed and committed, and then the whole list is
        // reloaded.
        dismissFeedbackRxSubject.listen().subscribeOn(Schedulers.io())
                .flatMap(id -> updates.getSingleRx(id)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(model -> {
                    model.dismiss().commit();
                    onRefresh();
                }, throwable -> Timber.e(throwable, "ERROR"));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter shares the three subjects, so its loader, style and dismiss events reach the
        // listeners set up in initListener.
        adapter = new FeedAdapter(FeedAdapter.MODE_UPDATES, mapper, helper, updates, feedLoaderRxSubject, styleFeedbackRxSubject, dismissFeedbackRxSubject, db, feedReader, this, new FeedSpanClickListener(getDrawerActivity()));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setEmptyView(emptyView);
        // Pages only when a scroll comes to rest after downward movement; a fling upward or a drag
        // back up does not trigger a download.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private boolean isScrollDown;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && isScrollDown) {
                    downloadMoreNotifications(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The last onScrolled before the idle state decides the direction; a positive dy
                // means the content moved down the list.
                isScrollDown = dy > 0;
            }
        });
        refreshView.setOnRefreshListener(this);

        adapter.setListener(this);
    }

    public static void createOrResumeIn(FragmentContainer container) {
        createOrResumeIn(container, true);
    }

    /**
     * Handles three cases. If this fragment is already in the host, nothing happens. If it is
     * found by tag, the code pops back to it, or replaces the host with it when it has no
     * back-stack entry. Otherwise a new instance with an empty arguments bundle replaces the host.
     */
    public static void createOrResumeIn(FragmentContainer container, boolean addToBackStack) {
        Fragment existingInstance = container.fragmentManager().findFragmentById(container.fragmentHost().getId());
        if (existingInstance != null && existingInstance instanceof NotificationsFragment) {
            Timber.i("Using existing instance of %s", NotificationsFragment.class.getSimpleName());
        } else {
            existingInstance = container.fragmentManager().findFragmentByTag(IDENTIFIER);
            if (existingInstance != null && existingInstance instanceof NotificationsFragment) {
                // With flags 0, popBackStackImmediate pops the entries above the named one and
                // keeps that entry. It returns false when no entry has that name.
                boolean poppedFromBacktrace = container.fragmentManager().popBackStackImmediate(IDENTIFIER, 0);
                if (poppedFromBacktrace) {
                    Timber.i("Popped %s from backtrace.", NotificationsFragment.class.getSimpleName());
                } else {
                    Timber.i("Using existing instance of %s from backtrace", NotificationsFragment.class.getSimpleName());
                    ((NotificationsFragment) existingInstance).setAnimationStateListener(container);
                    FragmentTransaction transaction = container.fragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                                    R.anim.enter_from_left, R.anim.exit_to_right)
                            .replace(container.fragmentHost().getId(), existingInstance, IDENTIFIER);
                    if (addToBackStack) {
                        transaction.addToBackStack(IDENTIFIER);
                    }
                    transaction.commit();
                }
            } else {
                Timber.i("Using new instance of %s", NotificationsFragment.class.getSimpleName());
                existingInstance = NotificationsFragment.create();
                ((NotificationsFragment) existingInstance).setAnimationStateListener(container);
                ((NotificationsFragment) existingInstance).setArguments(new Bundle());
                FragmentTransaction transaction = container.fragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left,
                                R.anim.enter_from_left, R.anim.exit_to_right)
                        .replace(container.fragmentHost().getId(), existingInstance, IDENTIFIER);
                if (addToBackStack) {
                    transaction.addToBackStack(IDENTIFIER);
                }
                transaction.commit();
            }
        }
    }

    private static NotificationsFragment create() {
        NotificationsFragment fragment = new NotificationsFragment();
        // Without this, onCreateOptionsMenu would not run and the filter menu would not appear.
        fragment.setHasOptionsMenu(true);
        return fragment;
    }

    /**
     * Pages only when the last item is fully visible and the server has not reported the end. The
     * request uses the current filter and the last stored notification's timestamp as a string.
     * The response updates the more flag, and the local list is reloaded only if notifications
     * came back.
     */
    private void downloadMoreNotifications(RecyclerView recyclerView) {
        if (isLatestCompletedItemVisible(recyclerView)) {
            if (!hasMoreTasks()) {
                Timber.w("No more notifications.");
            } else {
                updates.getLastNotification().map(notificationModel -> notificationModel.getTimestamp().toString())
                        .flatMap(timeStamp -> api.getNotifications(getDismissed(downloadType), timeStamp)).subscribeOn(Schedulers.io())
                        .doOnSubscribe(() -> getDrawerActivity().snackbar("Downloading notifications", -1))
                        .subscribeOn(AndroidSchedulers.mainThread()).compose(RxUtils.standardBind(this)).subscribe(
                        response -> {
                            // Once this is false, later scrolls only log, until a menu selection
                            // resets the flag to true.
                            setHasMoreTasks(response.more());
                            if (!response.notifications().isEmpty()) {
                                refresh();
                            }
                        },
                        throwable -> Timber.e(throwable, "Error")
                );
            }
        }
    }

    /**
     * For example, with 20 items and last fully visible position 19, the result is true; with 18,
     * it is false. An empty list gives position -1 and count 0, so it counts as visible and paging
     * is attempted.
     */
    private boolean isLatestCompletedItemVisible(RecyclerView recyclerView) {
        boolean itemVisible = true;
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
        int totalItemCount = manager.getItemCount();
        if (lastVisibleItemPosition != totalItemCount - 1) {
            Timber.d("The last item is NOT visible as last visible position is %d and total item count is %d", lastVisibleItemPosition, totalItemCount);
            itemVisible = false;
        }
        return itemVisible;
    }

    private void setHasMoreTasks(boolean more) {
        // Writes into the fragment arguments, so a fragment without arguments cannot store the
        // flag.
        getArguments().putBoolean(KEY_MORE, more);
    }

    private boolean hasMoreTasks() {
        return getArguments().getBoolean(KEY_MORE, true);
    }

    private void alertNotMember(int txtResId) {
        new AlertDialog.Builder(getContext()).setTitle("Permission Denied")
                .setMessage(txtResId)
                .setPositiveButton("Ok", (dialog, which) -> {
                    dialog.dismiss();
                }).show();
    }

    /**
     * ALL_NOTIFICATIONS and a null type both map to null, which goes to the server request
     * unchanged.
     */
    private Boolean getDismissed(DownloadType downloadType) {
        Boolean dismissed = null;
        if (downloadType != null) {
            switch (downloadType) {
                case NORMAL_NOTIFICATIONS:
                    dismissed = false;
                    break;
                case DISMISSED_NOTIFICATIONS:
                    dismissed = true;
                    break;
            }
        }
        return dismissed;
    }
}
