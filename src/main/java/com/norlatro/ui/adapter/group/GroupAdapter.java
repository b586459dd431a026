/*
 * Shows one group's nested sub-groups and tasks as a flat, sorted list in a RecyclerView grid,
 * with task rows reorderable by drag and drop. setGroupId and the mode setters (completed,
 * calendar, schedule mode, user ID) must be called before setData, since setData reads them to
 * pick which groups and tasks are kept and which sorter orders them. setData fills the items list
 * and the relevant-ID sets that binding, span lookup, drag handling and updateTask all read
 * afterwards. attachTo wires the grid layout, spacing decoration and touch helper to a
 * RecyclerView. A finished drag is turned into a reorder event naming the task, its neighbouring
 * tasks and the group label above it.
 */
package com.norlatro.ui.adapter.group;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.support.v4.util.Pair;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norlatro.app.R;
import com.norlatro.model.Id;
import com.norlatro.model.ScheduleMode;
import com.norlatro.model.Triple;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.task.Assignments;
import com.norlatro.ui.adapter.Attachable;
import com.norlatro.ui.adapter.DragAndDropCallback;
import com.norlatro.ui.adapter.OnNestedItemClickedListener;
import com.norlatro.ui.adapter.group.holder.GroupAdapterItemHolder;
import com.norlatro.ui.adapter.group.holder.GroupHolder;
import com.norlatro.ui.adapter.group.holder.TaskHolder;
import com.norlatro.ui.adapter.group.item.GroupAdapterItem;
import com.norlatro.ui.adapter.group.item.GroupAdapterItemType;
import com.norlatro.ui.adapter.group.item.InnerGroupItem;
import com.norlatro.ui.adapter.group.item.TaskItem;
import com.norlatro.ui.adapter.group.sorter.GroupAdapterItemCalendarSorter;
import com.norlatro.ui.adapter.group.sorter.GroupAdapterItemCompletedSorter;
import com.norlatro.ui.adapter.group.sorter.GroupAdapterItemSorter;
import com.norlatro.ui.adapter.group.sorter.GroupAdapterItemWorkflowSorter;
import com.norlatro.ui.presenter.group.GroupNestDataBinding;
import com.norlatro.ui.presenter.group.TaskItemDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapterItemHolder> implements Attachable<RecyclerView> {

    /**
     * Lower bound for the grid span count; the constructor raises any smaller value to this.
     */
    public static final int MIN_SPAN_SIZE = 2;
    /**
     * Upper bound for the grid span count; the constructor lowers any larger value to this.
     */
    private static final int MAX_SPAN_SIZE = 10;
    /**
     * Items associated with this adapter
     */
    private final List<GroupAdapterItem> items;
    /**
     * Inflater from the context
     */
    private final LayoutInflater inflater;
    /**
     * List of IDs relevant for this adapter. Contains both the group ID and the task IDs.
     */
    private final Set<Id> relevantIds;
    /**
     * List of group IDs relevant for this adapter.
     */
    private final Set<Id> relevantGroups;
    /**
     * The touch helper of this type of adapter.
     */
    private final ItemTouchHelper touchHelper;
    /**
     * Span size
     */
    private final int spanSize;
    /**
     * Events listener
     */
    private OnNestedItemClickedListener listener;
    /**
     * The group ID starting the listing
     */
    private Id groupId;
    /**
     * User ID
     */
    private Id userId;
    /**
     * Target data
     */
    private Pair<Map<Id, GroupModel>, Map<Id, UserModel>> data;
    /**
     * A flag to indicate whether the calendar mode is being used.
     */
    private boolean isInCalendarMode;
    /**
     * Current schedule mode.
     */
    private ScheduleMode scheduleMode;
    /**
     * Is the task in the completed list
     */
    private boolean isInCompletedMode;
    /**
     * Moving positions
     */
    private int movedFrom;
    /**
     * Set together with movedFrom to the dragged row's position when a drag starts, then updated
     * by onMove, so comparing the two on release tells whether the row actually moved.
     */
    private int movedTo;
    /**
     * Vertical layout manager
     */
    private GridLayoutManager manager;
    /**
     * Drag and drop mode
     */
    private DragAndDropMode dragAndDropMode;
    /**
     * Top margin of the label container as inflated from the layout
     */
    private int labelTopMargin;

    /**
     * The span count is clamped into MIN_SPAN_SIZE..MAX_SPAN_SIZE, e.g. 1 becomes 2 and 12 becomes
     * 10. setListener(null) runs first so listener holds a no-op object rather than null before
     * any callback can fire.
     */
    public GroupAdapter(LayoutInflater inflater, int spanSize) {
        setListener(null);
        items = new ArrayList<>();
        this.inflater = inflater;
        relevantGroups = new HashSet<>();
        relevantIds = new HashSet<>();
        this.spanSize = Math.min(MAX_SPAN_SIZE, Math.max(MIN_SPAN_SIZE, spanSize));
        final DragAndDropCallback callback = new DragAndDropCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.START | ItemTouchHelper.END) {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Returns 0 (no drag allowed) for group label rows or when dragging is DISABLED; a
                // mode that was never set is null, not DISABLED, so tasks stay draggable.
                return dragAndDropMode == DragAndDropMode.DISABLED || viewHolder.getItemViewType() != GroupAdapterItemType.TASK.type() ? 0 : super.getMovementFlags(recyclerView, viewHolder);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Drag starts on long press of any row that getMovementFlags allows.
                return true;
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Only task rows are moved. The item is taken out of the backing list and
                // reinserted at the target index so the list matches the screen; the target may be
                // a group label, which lets a task be dragged past a label into another group.
                if (viewHolder.getItemViewType() == GroupAdapterItemType.TASK.type()) {
                    GroupAdapterItem item = items.remove(viewHolder.getAdapterPosition());
                    items.add(target.getAdapterPosition(), item);
                    notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                    movedTo = viewHolder.getAdapterPosition();
                    Timber.i("%4d -> %4d", target.getAdapterPosition(), movedTo);
                    return true;
                }
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Drag start arrives with a holder and the release with null; this pairing is what
                // brackets one drag gesture.
                super.onSelectedChanged(viewHolder, actionState);
                if (viewHolder == null) {
                    Timber.i("------> %4d", movedTo);
                    // Nothing is reported when the row was dropped where it started. Otherwise the
                    // neighbours and owning group are read from the already reordered items list,
                    // so they reflect the drop position.
                    if (movedFrom != movedTo) {
                        Id targetGroupId = findGroupForPosition(movedTo);
                        Id previousTaskId = findPreviousTaskId(movedTo);
                        Id nextTaskId = findNextTaskId(movedTo);
                        // The row at movedTo is the dragged one, and only task rows can be
                        // dragged, so the cast holds.
                        TaskModel task = (TaskModel) items.get(movedTo).data();
                        listener.onTaskReordered(task, previousTaskId, nextTaskId, targetGroupId);
                    }
                }
                else {
                    // Both fields start equal so a pick-up without any onMove compares equal on
                    // release.
                    movedFrom = movedTo = viewHolder.getAdapterPosition();
                    Timber.i("%4d ------>", movedFrom);
                }
            }
        };

        touchHelper = new ItemTouchHelper(callback);
    }

    @Override
    public void onBindViewHolder(GroupAdapterItemHolder holder, int position) {
        // Binds a group label or task row by the item's type; the binding variable ids are layout
        // constants.
        final GroupAdapterItem item = items.get(position);
        switch (item.type()) {
            case GROUP:
                ((GroupHolder) holder).getBinding().setVariable(6, item);
                ((GroupHolder) holder).getBinding().executePendingBindings();
                // The edit button is wired only in the plain workflow view; completed and calendar
                // lists hide it.
                if (!isInCompletedMode && !isInCalendarMode) {
                    ((GroupHolder) holder).editButton.setOnClickListener(v -> listener.onEditGroupButtonClicked(item.id()));
                }
                else {
                    ((GroupHolder) holder).editButton.setVisibility(View.INVISIBLE);
                }

                // Drop the top margin when the label follows a task or opens a completed/calendar list.
                RelativeLayout container = ((GroupHolder) holder).labelContainer;
                // Holders are recycled, so the margin is set in both branches; without the else a
                // label once reused after a task would keep a zero margin. labelTopMargin comes
                // from onCreateViewHolder, which always runs for a holder before it is bound.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.getLayoutParams();
                if ((position > 0 && items.get(position - 1).type() == GroupAdapterItemType.TASK) ||
                        ((position == 0) && (isInCompletedMode || isInCalendarMode))) {
                    params.topMargin = 0;
                }
                else {
                    params.topMargin = labelTopMargin;
                }
                container.setLayoutParams(params);
                break;

            case TASK:
                ((TaskHolder) holder).getBinding().setVariable(10, item);
                ((TaskHolder) holder).getBinding().executePendingBindings();
                ((TaskHolder) holder).background.setOnClickListener(v -> listener.onTaskClicked(item.id()));
                break;

            default:
                // Only GROUP and TASK items are expected in the list.
                throw new RuntimeException("Unknown view type");
        }
    }

    @Override
    public GroupAdapterItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GroupAdapterItemHolder holder;
        // The view type int is mapped back to the item type enum, mirroring getItemViewType.
        GroupAdapterItemType type = GroupAdapterItemType.forType(viewType);
        switch (type) {
            case GROUP:
                GroupNestDataBinding groupNestDataBinding = DataBindingUtil.inflate(inflater, R.layout.layout_group_label, parent, false);
                holder = new GroupHolder(groupNestDataBinding.getRoot());
                ((GroupHolder) holder).setBinding(groupNestDataBinding);
                // Remembers the label's layout-defined top margin so onBindViewHolder can restore
                // it after zeroing it for another row.
                labelTopMargin = ((RelativeLayout.LayoutParams) ((GroupHolder) holder).labelContainer.getLayoutParams()).topMargin;
                break;

            case TASK:
                TaskItemDataBinding taskItemDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_task, parent, false);
                holder = new TaskHolder(taskItemDataBinding.getRoot());
                ((TaskHolder) holder).setBinding(taskItemDataBinding);
                break;

            default:
                throw new RuntimeException("Unknown view type");
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Each item supplies its own hashed ID as the row ID.
        return items.get(position).hashedId();
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        try {
            // If the lookup throws, for example for a position outside the list, the error is
            // logged and view type 0 is returned.
            viewType = items.get(position).type().type();
        }
        catch (Exception e) {
            Timber.e(e, "err");
        }
        return viewType;
    }

    @Override
    public void attachTo(RecyclerView recyclerView) {
        // The layout manager is the cached one from getConfiguredGridLayoutManager, so its span
        // lookup reads this adapter.
        recyclerView.setLayoutManager(getConfiguredGridLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(true);
        // Adds a fixed 10 pixel gap above every row.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = 10;
            }
        });
        getTouchHelper().attachToRecyclerView(recyclerView);
    }

    /**
     * Gets group, user and task list. Calculates the relevant group and task IDs and sorts the items
     * in the way that they are ready to be presented.
     *
     * @param context Context of the application.
     * @param dataSet Set of data which are to be associated with the adapter.
     */
    public void setData(Context context, Triple<Map<Id, GroupModel>, Map<Id, UserModel>, Map<Id, TaskModel>> dataSet) {
        // The group and user maps stored from the previous call are cleared before being replaced.
        clearData();
        data = Pair.create(dataSet.first(), dataSet.second());
        final List<GroupAdapterItem> newItems = new ArrayList<>();

        relevantGroups.clear();
        relevantIds.clear();
        // The root group ID counts as relevant, so tasks sitting directly in it pass the
        // relevantGroups check below.
        relevantGroups.add(groupId);
        relevantIds.add(groupId);

        final Map<String, Set<String>> parentIdMap = new HashMap<>();
        final Set<String> archivedGroupIds = new HashSet<>();

        GroupModel group;
        // First pass: for each in-scope group (its top ancestor is groupId, or any group in
        // calendar or completed mode) record all ancestor IDs and note the ones archived
        // themselves. An empty groupId stops the pass at once, so no groups are collected.
        for (Iterator<GroupModel> iterator = dataSet.first().values().iterator(); iterator.hasNext(); ) {

            group = iterator.next();

            if (groupId.isEmpty()) {
                break;
            }
            else if (group.getId().is(groupId)) {
                continue;
            }
            else if (groupId.is(group.getHighestParentId(dataSet.first())) || isInCalendarMode || isInCompletedMode) {
                Set<String> parentIds = new HashSet<>();
                getAllParents(group, dataSet.first(), parentIds);
                parentIdMap.put(group.getId().value(), parentIds);

                if (group.isArchived()) {
                    archivedGroupIds.add(group.getId().value());
                }
            }
        }

        // Second pass, using the same scope test so every group reaching parentIdMap.get here was
        // stored in the first pass. A group counts as archived if it is archived itself or any
        // ancestor is, e.g. a child of an archived parent is hidden along with the parent. Labels
        // are only added in the workflow view.
        for (Iterator<GroupModel> iterator = dataSet.first().values().iterator(); iterator.hasNext(); ) {

            group = iterator.next();

            if (groupId.isEmpty()) {
                break;
            }
            else if (group.getId().is(groupId)) {
                continue;
            }
            else if (groupId.is(group.getHighestParentId(dataSet.first())) || isInCalendarMode || isInCompletedMode) {
                // noArchivedParent trims the stored ancestor set in place; the entry is removed
                // right after anyway.
                if (group.isArchived() || !noArchivedParent(archivedGroupIds, parentIdMap.get(group.getId().value()))) {
                    archivedGroupIds.add(group.getId().value());
                }
                else if (!isInCalendarMode && !isInCompletedMode) {
                    relevantGroups.add(group.getId());
                    relevantIds.add(group.getId());
                    newItems.add(InnerGroupItem.create(group, group.getStyle(data.first), group.getNestLevel(data.first)));
                }
            }

            parentIdMap.remove(group.getId().value());
        }

        parentIdMap.clear();

        // Tasks are kept when their group was added as relevant, or in completed and calendar mode
        // when their group is not marked archived.
        for (TaskModel task : dataSet.third().values()) {
            if (relevantGroups.contains(task.getGroupId()) ||
                    ((isInCompletedMode || isInCalendarMode) &&
                            !archivedGroupIds.contains(task.getGroupId().value()))) {
                // The ID is recorded before the calendar check, so a task skipped for lacking a
                // list position still appears in relevantIds.
                relevantIds.add(task.getId());

                if (isInCalendarMode) {
                    // In calendar mode a task needs a list position for this user and schedule
                    // mode, since the calendar sorter orders by it.
                    if (task.getSchedule().getListPosition(userId, scheduleMode) == null) {
                        Timber.d("Ignore task[%s] because its %s is NULL.",
                                task.toString(),
                                scheduleMode == ScheduleMode.ByStartAt ? "list position" : "due list position");
                        continue;
                    }
                }

                newItems.add(TaskItem.create(task,
                        getFaces(task),
                        TaskItem.getTaskStyle(context, TaskItem.getEntityStyle(data.first, task)),
                        1));
            }
        }
        archivedGroupIds.clear();

        items.clear();
        // Completed mode takes precedence over calendar mode when choosing the sorter; see
        // getGroupAdapterItemSorter.
        items.addAll(getGroupAdapterItemSorter().sortList(newItems));
    }

    /**
     * Replaces a shown task row in place with a freshly built item and returns true; it returns
     * false on null arguments, an ID not in relevantIds, no matching row, a changed completed
     * flag, or any exception while building. It does not notify the RecyclerView, so the caller
     * has to.
     */
    public boolean updateTask(Context context, TaskModel task) {
        if ((task == null) || (context == null)) {
            return false;
        }
        else if (!relevantIds.contains(task.getId())) {
            return false;
        }
        else {
            try {
                TaskItem newItem = (TaskItem) TaskItem.create(task,
                        getFaces(task),
                        TaskItem.getTaskStyle(context, TaskItem.getEntityStyle(data.first, task)),
                        1);
                int index = -1;
                TaskItem oldItem = null;
                for (int i = 0; i < items.size(); i++) {
                    GroupAdapterItem item = items.get(i);
                    if ((item instanceof TaskItem) && ((TaskItem) item).data().getId().is(task.getId())) {
                        index = i;
                        oldItem = (TaskItem) item;
                        break;
                    }
                }

                if ((index == -1) || (oldItem == null)) {
                    return false;
                }
                else if (oldItem.data().isCompleted() != newItem.data().isCompleted()) {
                    return false;
                }
                else {
                    items.remove(index);
                    items.add(index, newItem);
                    return true;
                }

            }
            catch (Exception e) {
                Timber.e(e, "update task");
                return false;
            }
        }
    }

    /**
     * Trims parentIds in place down to the archived ones and returns true when none remain, e.g.
     * ancestors {a, b} with archived {b} leaves {b} and returns false.
     */
    private boolean noArchivedParent(Set<String> archivedGroupIds, Set<String> parentIds) {
        parentIds.retainAll(archivedGroupIds);
        return parentIds.size() <= 0;
    }

    /**
     * Walks parent links upward, collecting every ancestor ID; it stops at a group that is not
     * nested or whose parent is missing from the map.
     */
    private void getAllParents(GroupModel group, Map<Id, GroupModel> groups, Set<String> parentIds) {
        if (group.isNested()) {
            Id parentId = group.getParentId();
            GroupModel theParent = groups.get(parentId);
            if (theParent != null) {
                parentIds.add(parentId.value());
                getAllParents(theParent, groups, parentIds);
            }
        }
    }

    /**
     * Gets exactly 3 faces for this task: the first three assigned users, padded with null.
     *
     * @param task Target entry.
     * @return List of UserModels.
     */
    private List<UserModel> getFaces(TaskModel task) {
        List<UserModel> faces = new ArrayList<>(3);
        Assignments assigned = task.getAssigned();
        // A null assignment list counts as empty. For example two assignees give [user0, user1,
        // null], and five give only the first three. A user ID absent from the user map also
        // yields null.
        switch (assigned != null ? assigned.size() : 0) {
            case 0:
                faces.add(null);
                faces.add(null);
                faces.add(null);
                break;

            case 1:
                faces.add(data.second.get(assigned.decoratedCollection().get(0).userId()));
                faces.add(null);
                faces.add(null);
                break;

            case 2:
                faces.add(data.second.get(assigned.decoratedCollection().get(0).userId()));
                faces.add(data.second.get(assigned.decoratedCollection().get(1).userId()));
                faces.add(null);
                break;

            default:
                faces.add(data.second.get(assigned.decoratedCollection().get(0).userId()));
                faces.add(data.second.get(assigned.decoratedCollection().get(1).userId()));
                faces.add(data.second.get(assigned.decoratedCollection().get(2).userId()));
                break;
        }
        return faces;
    }

    /**
     * Returns a set of relevant IDs associated with this adapter. It includes all the task IDs and the group IDs.
     *
     * @return Set of IDs.
     */
    public Set<Id> getRelevantIds() {
        // Returns the adapter's own set, so later setData or removeAllItems calls change what a
        // caller holds.
        return relevantIds;
    }

    /**
     * Returns a set of relevant group IDs, associated with this adapter.
     *
     * @return Set of group IDs.
     */
    public Set<Id> getRelevantGroups() {
        // Returns the adapter's own set; it includes the root groupId as well as each sub-group
        // added in workflow mode.
        return relevantGroups;
    }

    /**
     * Finds the previous task ID, using the given moved position.
     *
     * @param movedTo The target position in the adapter.
     * @return Found ID or Id.empty()
     */
    private Id findPreviousTaskId(int movedTo) {
        // Scans upward past group labels, so the previous task may sit under an earlier group,
        // e.g. [G1, T1, G2, T2] at position 3 gives T1.
        for (int i = movedTo - 1; i >= 0; --i) {
            if (items.get(i).type() == GroupAdapterItemType.TASK) {
                return items.get(i).id();
            }
        }
        return Id.empty();
    }

    /**
     * Finds the next task ID, using the given moved position.
     *
     * @param movedTo The target position in the adapter.
     * @return Found ID or Id.empty()
     */
    private Id findNextTaskId(int movedTo) {
        // Scans downward past group labels in the same way; Id.empty() marks the end of the list.
        for (int i = movedTo + 1; i < items.size(); i++) {
            if (items.get(i).type() == GroupAdapterItemType.TASK) {
                return items.get(i).id();
            }
        }
        return Id.empty();
    }

    /**
     * Finds a parent group of the task on the given position.
     *
     * @param movedTo The target position in the adapter.
     * @return Found ID or the adapter's group ID
     */
    private Id findGroupForPosition(int movedTo) {
        // The nearest label above the position is the owning group; rows above every label belong
        // to the root, e.g. [T0, G1, T1] at position 0 gives groupId.
        for (int i = movedTo - 1; i >= 0; --i) {
            if (items.get(i).type() == GroupAdapterItemType.GROUP) {
                return items.get(i).id();
            }
        }
        return groupId;
    }

    public GridLayoutManager getConfiguredGridLayoutManager(Context context) {
        // Built once and cached, so the context passed on later calls is ignored.
        if (manager == null) {
            manager = new GridLayoutManager(context, spanSize, GridLayoutManager.VERTICAL, false);
            manager.setSpanSizeLookup(getSpanSizeLookupForAdapter());
        }
        return manager;
    }

    public final ItemTouchHelper getTouchHelper() {
        return touchHelper;
    }

    private GroupAdapterItemSorter getGroupAdapterItemSorter() {
        // Completed mode is checked first, then calendar mode (ordered by user and schedule mode),
        // otherwise the workflow order for groupId.
        return isInCompletedMode ? new GroupAdapterItemCompletedSorter() :
                isInCalendarMode ? new GroupAdapterItemCalendarSorter(userId, scheduleMode) :
                        new GroupAdapterItemWorkflowSorter(groupId);
    }

    /**
     * Sets the main behaviour for the current dataSet.
     *
     * @param groupId Group ID, could be Id.empty().
     */
    public void setGroupId(Id groupId) {
        // setData reads this, so it has to be set before setData is called.
        this.groupId = groupId;
    }

    /**
     * Sets the listener for this adapter.
     *
     * @param listener Object, implementing the OnNestedItemClickedListener.
     */
    public void setListener(OnNestedItemClickedListener listener) {
        // A null listener is swapped for a no-op one so every callback site can call it without a
        // null check.
        this.listener = listener == null ? new OnNestedItemClickedListener() {

            @Override
            public void onTaskClicked(Id taskId) {
            }

            @Override
            public void onEditGroupButtonClicked(Id groupId) {
            }

            @Override
            public void onTaskReordered(TaskModel task, Id previous, Id next, Id targetGroup) {
            }
        } : listener;
    }

    private GridLayoutManager.SpanSizeLookup getSpanSizeLookupForAdapter() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each row's width is the span count divided by its type's divider; the lookup
                // goes through getItemViewType, so it follows the current items.
                return spanSize / GroupAdapterItemType.forType(getItemViewType(position)).spanSizeDivider();
            }
        };
    }

    /**
     * A flag to indicate whether completed task mode is enabled.
     *
     * @param isInCompletedMode Boolean value.
     */
    public void setIsInCompletedMode(boolean isInCompletedMode) {
        // Read by setData, binding and sorter selection, so it should be set before setData.
        this.isInCompletedMode = isInCompletedMode;
    }

    /**
     * A flag to indicate whether the calendar mode is being used.
     *
     * @param isInCalendarMode Boolean value.
     */
    public void setIsInCalendarMode(boolean isInCalendarMode) {
        // Read by setData, binding and sorter selection; completed mode takes precedence over it
        // when choosing the sorter.
        this.isInCalendarMode = isInCalendarMode;
    }

    /**
     * Sets the current mode of scheduling.
     *
     * @param scheduleMode One of the possible schedule modes.
     * @see ScheduleMode
     */
    public void setScheduleMode(ScheduleMode scheduleMode) {
        // Used in calendar mode both to filter tasks without a list position and by the calendar
        // sorter.
        this.scheduleMode = scheduleMode;
    }

    /**
     * Sets the user ID. The user ID is being used only for calendar mode.
     *
     * @param userId User ID value.
     */
    public void setUserId(Id userId) {
        // Used together with scheduleMode to look up each task's calendar list position.
        this.userId = userId;
    }

    /**
     * Gets a group name, associated with this ID
     *
     * @param groupId Target group ID.
     * @return String value, or NULL.
     */
    public String getGroupName(Id groupId) {
        // Returns null when no data has been set or the ID is not in the group map, including
        // after clearData has emptied that map.
        return data == null ? null : ((data.first.get(groupId) == null) ? null : data.first.get(groupId).getName());
    }

    /**
     * Removes all items from the adapter.
     */
    public void removeAllItems() {
        // Clears rows, stored maps and ID sets but does not notify the RecyclerView.
        if (items != null) {
            items.clear();
        }
        clearData();
        if (relevantGroups != null) {
            relevantGroups.clear();
        }
        if (relevantIds != null) {
            relevantIds.clear();
        }
    }

    /**
     * Empties the stored group and user maps but leaves data non-null, so getGroupName then
     * returns null for every ID.
     */
    private void clearData() {
        if (data != null) {
            if (data.first != null) {
                data.first.clear();
            }
            if (data.second != null) {
                data.second.clear();
            }
        }
    }

    public void setDragAndDropMode(DragAndDropMode dragAndDropMode) {
        // getMovementFlags reads this on every drag attempt, so a change applies to the next long
        // press.
        this.dragAndDropMode = dragAndDropMode;
    }

    /**
     * Only DISABLED is checked; ENABLED and an unset value both allow task dragging.
     */
    public enum DragAndDropMode {
        ENABLED,
        DISABLED,
        ;
    }
}
