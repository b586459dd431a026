/*
 * Shows one group's tasks as a two-column grid, with an empty-state view, a label panel and an
 * edit button whose look depends on the group style and the current mode. GroupPresenter holds the
 * group, project id, mode (completed, calendar or other), the data-binding object and the saved
 * scroll state; create() must fill it before onCreate initializes it from the app component and
 * arguments. Adapter events reach this fragment as its own listener and are forwarded to the upper
 * listener passed to create(), except calendar-mode reorders, which are validated and handled
 * here. In completed mode, scrolling down to the last item or a requested layout pass fetches more
 * completed tasks from the server for a time window, then asks the presenter to update.
 */
package com.norlatro.ui.fragment.project;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.internal.exception.ExceptionHandler;
import com.norlatro.internal.exception.NetworkNotAvailableException;
import com.norlatro.model.Id;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.Injectable;
import com.norlatro.ui.MainActivity;
import com.norlatro.ui.Nameable;
import com.norlatro.ui.Refreshable;
import com.norlatro.ui.adapter.Identifiable;
import com.norlatro.ui.adapter.OnNestedItemClickedListener;
import com.norlatro.ui.adapter.group.GroupAdapter;
import com.norlatro.ui.presenter.group.GroupDataBinding;
import com.norlatro.ui.presenter.group.GroupPresenter;
import com.norlatro.widget.EmptyRecyclerView;
import com.trello.rxlifecycle.components.support.RxFragment;

import org.joda.time.DateTime;

import rx.schedulers.Schedulers;

import timber.log.Timber;

public class GroupFragment extends RxFragment implements
    Injectable, Nameable, Refreshable, Identifiable, OnNestedItemClickedListener {

    // group
    @Bind(R.id.empty_image) ImageView emptyImage;
    @Bind(R.id.empty_text) TextView text;
    @Bind(R.id.group_nest_background) ImageView nestBackground;
    @Bind(R.id.empty) LinearLayout empty;
    @Bind(R.id.label_container) RelativeLayout labelContainer;
    @Bind(R.id.group_nest) RelativeLayout nestContainer;
    @Bind(R.id.recycler) EmptyRecyclerView recyclerView;
    @Bind(R.id.edit_button) ImageView editButton;
    @Bind(R.id.core) LinearLayout core;
    @Bind(R.id.group_label_panel) FrameLayout labelContainerLayout;

    /** A number of column of GridLayout */
    private static final int SPAN_SIZE = 2;

    /**
     * Built with this fragment and shared by every lifecycle step; its group and project id are
     * only set in create(), so fragments made any other way start with neither.
     */
    private final GroupPresenter groupPresenter = new GroupPresenter(this);

    /**
     * Stays null until onViewCreated runs initTaskListLayout, which is why onDestroy and
     * isLatestCompletedItemVisible check it.
     */
    public GroupAdapter adapter;
    /**
     * Set to this fragment by create(); handed to the adapter and used by the edit button, so item
     * events come back here before being forwarded.
     */
    private OnNestedItemClickedListener listener;
    /**
     * Receives the forwarded click and reorder events; the forwarding methods do not null-check
     * it, so it must be supplied through create().
     */
    private OnNestedItemClickedListener upperListener;

    /**
     * One-shot listener: it removes itself on the first layout change and then tries to load more
     * completed tasks, so each setScrollToBottomListen call gives one attempt after the next
     * layout.
     */
    private View.OnLayoutChangeListener scrollToBottomListener = new View.OnLayoutChangeListener() {
        @Override public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            recyclerView.removeOnLayoutChangeListener(this);
            downloadMoreCompletedTasks();
        }
    };

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // create presenters
        groupPresenter.onCreate(((DropTaskApp)getActivity().getApplication()).getAppComponent());
        // init
        groupPresenter.init(getArguments());
        groupPresenter.initListeners();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding's group data is set before ButterKnife binds the annotated fields against
        // the same root view.
        GroupDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nested_group, container, false);
        binding.setGroupData(groupPresenter.groupData());

        View view = binding.getRoot();
        ButterKnife.bind(this, view);

        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Name and style are pushed into the bound data. The adapter is built before the saved
        // scroll state is applied, because restoring it goes through the recycler's layout
        // manager.
        groupPresenter.groupData().setGroupName(name());
        groupPresenter.groupData().setGroupStyle(groupPresenter.getGroupStyle());
        initTaskListLayout(getLayoutInflater(savedInstanceState));
        restoreInstanceState();
    }

    @Override public void onResume() {
        super.onResume();
        // Every resume first redraws the static views for the current mode and then reloads or
        // fetches the data.
        refresh();
        update();
    }

    @Override public void onDestroyView() {
        // The layout manager's state is saved in the presenter so restoreInstanceState can bring
        // back the scroll position when the view is created again.
        groupPresenter.saveInstanceState(recyclerView.getLayoutManager().onSaveInstanceState());
        super.onDestroyView();
    }

    @Override public void onDestroy() {
        // The presenter is shut down first, then adapter items and recycler views are cleared and
        // the adapter detached, and only then are the bound fields nulled by unbind.
        groupPresenter.onDestroy();
        if (adapter != null) {
            adapter.removeAllItems();
        }
        if (recyclerView != null) {
            recyclerView.removeAllViews();
            if (recyclerView.getLayoutManager() != null) {
                recyclerView.getLayoutManager().removeAllViews();
            }
            this.recyclerView.setAdapter(null);
        }

        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override public long hashedId() {
        // Derived from the presenter's Id, so two fragments for the same group report the same
        // value.
        return id().hashCode();
    }

    @Override public Id id() {
        return this.groupPresenter.id();
    }

    @Override public void injectAppComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override public String name() {
        return this.groupPresenter.getGroupName();
    }

    /**
     * Callback fired when the edit button of the group is pushed.
     * Forwards the event to the upper listener.
     */
    @Override public void onEditGroupButtonClicked(Id groupId) {
        upperListener.onEditGroupButtonClicked(groupId);
    }

    /**
     * Callback fired when the row of a task is pushed.
     * Forwards the event to the upper listener.
     */
    @Override public void onTaskClicked(Id taskId) {
        upperListener.onTaskClicked(taskId);
    }

    /**
     * This listener will fire when one of Tasks is reordered.
     */
    @Override public void onTaskReordered(TaskModel task, Id previousTaskId, Id nextTaskId, Id targetGroupId) {

        // Outside calendar mode the reorder is not checked here; the upper listener decides what
        // to do.
        if (!groupPresenter.isInCalendarMode()) {
            // Notify reorder in other mode to listener.
            upperListener.onTaskReordered(task, previousTaskId, nextTaskId, targetGroupId);
            return;
        }

        // Check if it's valid movement.
        if (!GroupPresenter.checkMovementValidation(task, adapter.getGroupName(targetGroupId))) {
            // If user does invalid movement, reset RecyclerView.
            refresh();
            update();
            return;
        }

        // In Calendar mode, let the presenter handle the reorder.
        groupPresenter.taskReordered(task, previousTaskId, nextTaskId);
    }

    @Override public void refresh() {
        // Sets the parts that depend only on style and mode, not on the task data; onResume calls
        // it before update.
        ITaskStyle taskStyle = groupPresenter.getGroupStyle();

        int tintColor = taskStyle.taskStyle(getContext()).checklistColor();

        // The edit button is shown only when the presenter holds a group, and is tinted with the
        // style's checklist color.
        editButton.setVisibility(groupPresenter.getGroup() != null ? View.VISIBLE : View.GONE);
        editButton.setColorFilter(tintColor, PorterDuff.Mode.SRC_ATOP);
        // The click goes through listener, normally this fragment, which forwards it to
        // upperListener.
        editButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEditGroupButtonClicked(id());
            }
        });

        labelContainer.setBackgroundResource(taskStyle.labelBackgroundDrawableId());
        nestContainer.setVisibility(View.GONE);
        emptyImage.setImageResource(R.drawable.ic_menu_group);

        // Completed mode takes precedence over calendar mode when choosing the empty-state
        // message.
        String announce = groupPresenter.isInCompletedMode() ? "No completed tasks"
            : (groupPresenter.isInCalendarMode() ? "No schedule tasks" : "This category is empty!");
        text.setText(announce);

        // The label panel shows only when the fragment is in neither completed nor calendar mode.
        labelContainerLayout.setVisibility(groupPresenter.isInCompletedMode() || groupPresenter.isInCalendarMode() ? View.GONE : View.VISIBLE);
    }

    /**
     * Factory that sets up the presenter and both listeners; the fragment is not retained across
     * configuration changes.
     */
    public static GroupFragment create(GroupModel model, Id projectId, OnNestedItemClickedListener listener) {

        GroupFragment groupFragment = new GroupFragment();
        groupFragment.setRetainInstance(false);
        groupFragment.groupPresenter.setGroup(model);
        groupFragment.groupPresenter.setProjectId(projectId);

        // The fragment listens to its own item events.
        groupFragment.listener = groupFragment;
        // Events are forwarded to this listener.
        groupFragment.upperListener = listener;
        return groupFragment;
    }

    private void initTaskListLayout(LayoutInflater inflater) {
        // Set Adapter into RecyclerView.
        this.adapter = new GroupAdapter(inflater, SPAN_SIZE);
        adapter.attachTo(recyclerView);
        adapter.setListener(listener);

        // The user id is passed to the adapter when it arrives; errors are only logged.
        groupPresenter.getUserIdRx()
            .subscribe(userId -> adapter.setUserId(userId)
                , throwable -> Timber.e(throwable, "err"));
        // The drag-and-drop mode is subscribed and observed on the io scheduler, so the adapter
        // receives it off the main thread; errors are only logged.
        groupPresenter.getDragAndDropMode()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(dragAndDropMode -> adapter.setDragAndDropMode(dragAndDropMode)
                , throwable -> Timber.e(throwable, "err"));

        // Register empty ViewGroup.
        this.recyclerView.setEmptyView(empty);
        // Tracks the direction of the last scroll so a download starts only when the list stops
        // after moving down.
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            boolean isScrollDown;

            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // At idle, more tasks are requested after a downward scroll. On every state change
                // the noMore flag becomes true only if the presenter has nothing left to download
                // and the last completed item is fully visible.
                if (newState ==  RecyclerView.SCROLL_STATE_IDLE) {
                    // Download more data only if it's idle state and user scrolled down.
                    if (isScrollDown) downloadMoreCompletedTasks();
                }
                // Update whether there is nothing more to show below the last item.
                groupPresenter.groupData().setNoMore(groupPresenter.noMoreToDownload() && isLatestCompletedItemVisible());
            }

            // You can detect scroll direction based on dy. Like upward as -dy and downward as +dy.
            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Check if it's scroll down or up.
                isScrollDown = dy > 0;
            }
        });
    }

    private void update() {

        // In completed mode with a known start time, it fetches from that start time to the
        // presenter's valid end time. In other modes, or with no start time, the presenter updates
        // from what it already has.
        if (groupPresenter.isInCompletedMode() && groupPresenter.getStartTime(null) != null) {
            // When it shows up completed group, try to get some more completed data.
            getCompletedTasksFromServer(
                groupPresenter.getStartTime(null),
                GroupPresenter.getValidEndTime(groupPresenter.getStartTime(null), groupPresenter.getEndTime())
            );
        } else {
            groupPresenter.update();
        }
    }

    /**
     * This method works only when it shows up on completed mode.
     */
    public void setScrollToBottomListen() {

        // Does nothing before the view exists or after it is unbound.
        if (recyclerView != null) {
            recyclerView.addOnLayoutChangeListener(scrollToBottomListener);
        }
    }

    private void downloadMoreCompletedTasks() {

        // Both checks must pass: the presenter reports more to download, and the last completed
        // item is fully visible.
        if (!groupPresenter.moreToDownload() || !isLatestCompletedItemVisible()) {
            // Barrier 1: There is no more items to download.
            // Barrier 2: The latest item is not visible.
            return;
        }
        Timber.d("### download more completed tasks");

        // The next window begins at the presenter's latest end time; without one, nothing is
        // fetched.
        DateTime startTime = groupPresenter.latestEndTime();
        if (startTime == null) {
            Timber.d("Don't get completed task because start time is NULL.");
            return;
        }
        DateTime endTime = GroupPresenter.getValidEndTime(startTime, groupPresenter.getEndTime());

        getCompletedTasksFromServer(startTime, endTime);
    }

    private void getCompletedTasksFromServer(DateTime startTime, DateTime endTime) {
        // The window is requested only when the start time is strictly after the end time; equal
        // times are skipped as well, so the download moves back in time.
        if (!startTime.isAfter(endTime)) {
            Timber.d("Don't get completed task because start time is NOT after end time.");
            return;
        }

        // A snackbar is shown when the request is subscribed. On success the presenter re-runs
        // update to show the new data.
        groupPresenter.getCompleted(startTime, endTime)
            .doOnSubscribe(() -> showSnackBar("Downloading completed task", 0))
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                completedResponse -> groupPresenter.update()
                , throwable -> {
                    Timber.e(throwable, "get completed data Error");
                    // ExceptionHandler receives the network-unavailable exception class name and
                    // the action that shows the connection-failure snackbar.
                    ExceptionHandler.processException(
                        throwable
                        , NetworkNotAvailableException.class.getName()
                        , () -> showSnackBar("Failed to connect to DropTask. Please check your internet connection.", 0)
                    );
                });
    }

    /**
     * Check if you could see the completed item which is in latest of visible completed tasks.
     */
    private boolean isLatestCompletedItemVisible() {

        // Returns false outside completed mode, so paging and the noMore flag never trigger in
        // other modes.
        if (!groupPresenter.isInCompletedMode()) {
            Timber.d("It's NOT in completed mode.");
            return false;
        }

        if (adapter == null || recyclerView == null) {
            // There is no adapter or view to check.
            return false;
        }

        // Positions are read from the adapter's configured grid layout manager for the recycler's
        // context.
        GridLayoutManager layoutManager = adapter.getConfiguredGridLayoutManager(recyclerView.getContext());

        int lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        // With 10 items and position 9 completely visible, the check is true. With no items, the
        // lookup gives -1, which equals 0 - 1, so an empty list also counts as showing its last
        // item.
        if (lastVisibleItemPosition == totalItemCount - 1) {
            // The last item is completely visible.
            return true;
        }

        Timber.d("The last item is NOT visible as last visible position is %d and total item count is %d", lastVisibleItemPosition, totalItemCount);
        return false;
    }

    private void showSnackBar(String text, int duration) {

        // When the host is not a MainActivity, or the fragment is detached, the message is
        // dropped.
        MainActivity activity = getDrawerActivity();
        if (activity != null) {
            activity.snackbar(text, duration);
        }
    }

    /**
     * Restore the state of recyclerView.
     */
    private void restoreInstanceState() {

        // restore scroll state on RecyclerView
        Parcelable listState = this.groupPresenter.restoreInstanceState();
        // The saved state is null when nothing was saved yet, such as on first creation, and then
        // the default scroll position is kept.
        if (listState != null) {
            recyclerView.getLayoutManager().onRestoreInstanceState(listState);
        }
    }

    private MainActivity getDrawerActivity() {

        Activity activity = getActivity();
        // Returns null unless the host activity exists and is a MainActivity.
        if (activity != null && activity instanceof MainActivity) {
            activity = (MainActivity) activity;
        } else {
            activity = null;
        }
        return (MainActivity) activity;
    }
}
