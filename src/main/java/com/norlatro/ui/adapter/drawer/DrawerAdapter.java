/*
 * Builds and maintains the rows of a navigation drawer list: fixed entries, the user's active
 * projects, archived projects and placeholder rows for empty sections. setBase fills the fixed
 * entries, and setUserData or updateProject rebuild the project rows from the stored models and
 * re-sort the whole list through DrawerItem's natural ordering. Clicks and the select methods keep
 * at most one selectable row marked as selected. Project rows can be dragged by their handle, and
 * when a drag ends with a changed position, the listener receives every project's new index.
 */
package com.norlatro.ui.adapter.drawer;

import android.graphics.Canvas;
import android.support.v4.util.Pair;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norlatro.app.R;
import com.norlatro.model.Id;
import com.norlatro.model.ProjectSetting;
import com.norlatro.model.ProjectSettings;
import com.norlatro.model.ProjectType;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.ui.adapter.drawer.holder.ArchivedProjectDrawerHolder;
import com.norlatro.ui.adapter.drawer.holder.DrawerItemHolder;
import com.norlatro.ui.adapter.drawer.holder.GenericDrawerHolder;
import com.norlatro.ui.adapter.drawer.holder.NoItemsDrawerHolder;
import com.norlatro.ui.adapter.drawer.holder.ProjectDrawerHolder;
import com.norlatro.ui.adapter.drawer.holder.UserDrawerHolder;
import com.norlatro.ui.adapter.drawer.item.AllTasksItem;
import com.norlatro.ui.adapter.drawer.item.ArchivedProjectItem;
import com.norlatro.ui.adapter.drawer.item.ArchivedProjectsItem;
import com.norlatro.ui.adapter.drawer.item.CalendarItem;
import com.norlatro.ui.adapter.drawer.item.CompletedItem;
import com.norlatro.ui.adapter.drawer.item.DrawerItem;
import com.norlatro.ui.adapter.drawer.item.DrawerItemType;
import com.norlatro.ui.adapter.drawer.item.HelpItem;
import com.norlatro.ui.adapter.drawer.item.LogoutItem;
import com.norlatro.ui.adapter.drawer.item.NewProjectItem;
import com.norlatro.ui.adapter.drawer.item.NoArchivedProjectsItem;
import com.norlatro.ui.adapter.drawer.item.NoProjectsItem;
import com.norlatro.ui.adapter.drawer.item.PreferencesItem;
import com.norlatro.ui.adapter.drawer.item.ProjectItem;
import com.norlatro.ui.adapter.drawer.item.ProjectsItem;
import com.norlatro.ui.adapter.drawer.item.UserItem;
import com.norlatro.ui.adapter.project.sorter.ProjectSorter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerItemHolder> {
    /**
     * Subtracted from adapter positions to get project-relative indices, so a project row at
     * adapter position 5 is reported as index 2.
     */
    private static final int PROJECTS_START_OFFSET = 3;

    private final LayoutInflater inflater;
    /**
     * Rows in display order; getItemId, getItemViewType and onBindViewHolder all index straight
     * into this list.
     */
    private final List<DrawerItem> items;
    /**
     * A separate copy of the models from setUserData, kept so updateItems and updateProject can
     * rebuild rows later.
     */
    private final List<ProjectModel> projects;
    private final ItemTouchHelper touchHelper;
    private final OnStartDragListener dragListener;
    /**
     * Null until setUserData is called; the user holder binds it as is.
     */
    private UserModel user;
    private DrawerListener listener;
    /**
     * movedFrom and movedTo are project-relative indices written by the drag callback and compared
     * when the drag ends.
     */
    private int movedFrom;
    private int movedTo;

    public DrawerAdapter(final LayoutInflater inflater) {
        super();
        // Stable ids come from each item's hashedId, so rows keep their identity across the
        // notifyDataSetChanged calls used throughout.
        this.setHasStableIds(true);
        this.inflater = inflater;
        this.items = new ArrayList<>(10);
        this.user = null;
        this.projects = new ArrayList<>();

        final DragCallback callback = new DragCallback() {
            @Override
            public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
                // Returning zero movement flags makes every row other than a project row
                // impossible to drag.
                return viewHolder.getItemViewType() != DrawerItemType.PROJECT.type() ? 0 : super.getMovementFlags(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder possibleSource, final RecyclerView.ViewHolder possibleTarget) {
                final boolean result;
                // Refusing non-project targets keeps a dragged project inside the block of project
                // rows.
                if (possibleTarget.getItemViewType() != DrawerItemType.PROJECT.type()) {
                    result = false;
                } else {
                    // The backing list is reordered before notifyItemMoved, so the data matches
                    // what the RecyclerView shows.
                    final DrawerItem item = DrawerAdapter.this.items.remove(possibleSource.getAdapterPosition());
                    DrawerAdapter.this.items.add(possibleTarget.getAdapterPosition(), item);
                    DrawerAdapter.this.notifyItemMoved(possibleSource.getAdapterPosition(), possibleTarget.getAdapterPosition());
                    // Records a project-relative index from the source holder's adapter position
                    // after the move.
                    DrawerAdapter.this.movedTo = possibleSource.getAdapterPosition() - PROJECTS_START_OFFSET;
                    Timber.i("%4d -> %4d", possibleTarget.getAdapterPosition() - PROJECTS_START_OFFSET, DrawerAdapter.this.movedTo);
                    result = true;
                }
                return result;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // A null holder means the drag has ended; the listener is told only if one is set
                // and the recorded indices differ.
                if (viewHolder == null) {
                    Timber.i("------> %4d", DrawerAdapter.this.movedTo);
                    if (DrawerAdapter.this.listener != null && DrawerAdapter.this.movedFrom != DrawerAdapter.this.movedTo) {
                        DrawerAdapter.this.listener.onDrawerProjectsSorted(DrawerAdapter.this.extractPositions());
                    }
                } else {
                    // At drag start both indices are set to the picked row's project-relative
                    // index, so a drag that moves nothing reports nothing.
                    DrawerAdapter.this.movedTo = DrawerAdapter.this.movedFrom = viewHolder.getAdapterPosition() - PROJECTS_START_OFFSET;
                    Timber.i("%4d ------>", DrawerAdapter.this.movedFrom);
                }
            }
        };
        this.touchHelper = new ItemTouchHelper(callback);
        // Drags start only through this listener, which the handle's touch listener calls in
        // onBindViewHolder.
        this.dragListener = this.touchHelper::startDrag;
    }

    /**
     * Clears every selection flag and redraws all rows.
     */
    public void clearAllSelections() {
        this.clearSelection();
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(final int position) {
        return this.items.get(position).hashedId();
    }

    @Override
    public int getItemViewType(final int position) {
        return this.items.get(position).type().type();
    }

    public final ItemTouchHelper getTouchHelper() {
        return this.touchHelper;
    }

    @Override
    public void onBindViewHolder(final DrawerItemHolder holder, final int position) {
        final DrawerItem item = this.items.get(position);
        if (item.clickable()) {
            // The listener is set again on every bind because holders are recycled between rows;
            // clicking an unselected selectable row moves the selection to it before the listener
            // is called.
            holder.getContainer().setOnClickListener(view -> {
                if (item.selectable() && item.selected() == false) {
                    this.clearSelection();
                    item.setSelected(true);
                    this.notifyDataSetChanged();
                }
                if (this.listener != null) {
                    this.listener.onDrawerItemClicked(item);
                }
            });
        } else {
            // Clears any listener left on a recycled holder that last showed a clickable row.
            holder.getContainer().setOnClickListener(null);
        }

        holder.bind(item);
        if (holder instanceof UserDrawerHolder) {
            final UserDrawerHolder userHolder = (UserDrawerHolder) holder;
            userHolder.bindUser(item, this.user);
        } else if (holder instanceof ProjectDrawerHolder) {
            ((ProjectDrawerHolder) holder).handle.setOnTouchListener((view, motionEvent) -> {
                if (MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN) {
                    this.dragListener.onStartDrag(holder);
                }
                // Returning false leaves the touch event unconsumed, so the view keeps handling
                // it.
                return false;
            });
        }
    }

    @Override
    public DrawerItemHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // NO_ARCHIVED_PROJECTS and NO_PROJECTS share one placeholder layout, and every type
        // without its own case uses the generic layout.
        final DrawerItemType type = DrawerItemType.forType(viewType);
        final DrawerItemHolder holder;
        final View view;
        switch (type) {
            case PROJECT:
                view = this.inflater.inflate(R.layout.item_drawer_project, parent, false);
                holder = new ProjectDrawerHolder(view);
                break;
            case ARCHIVED_PROJECT:
                view = this.inflater.inflate(R.layout.item_drawer_archived_project, parent, false);
                holder = new ArchivedProjectDrawerHolder(view);
                break;
            case NO_ARCHIVED_PROJECTS:
            case NO_PROJECTS:
                view = this.inflater.inflate(R.layout.item_drawer_missing, parent, false);
                holder = new NoItemsDrawerHolder(view);
                break;
            case USER:
                view = this.inflater.inflate(R.layout.item_drawer_user, parent, false);
                holder = new UserDrawerHolder(view);
                break;
            default:
                view = this.inflater.inflate(R.layout.item_drawer_generic, parent, false);
                holder = new GenericDrawerHolder(view);
                break;
        }
        return holder;
    }

    /**
     * Selects the first selectable row whose id equals itemId and returns true; returns false
     * without changing anything when no row matches or the matching row is already selected.
     */
    public boolean select(final Id itemId) {
        boolean selected = false;

        for (final DrawerItem item : this.items) {
            if (item.selectable() && item.id().equals(itemId) && item.selected() == false) {
                this.clearSelection();
                item.setSelected(true);
                selected = true;
                this.notifyDataSetChanged();
                break;
            }
        }
        return selected;
    }

    /**
     * Like select, but matches the first selectable, unselected row of the given type.
     */
    public boolean selectFirst(final DrawerItemType type) {
        boolean selected = false;

        for (final DrawerItem item : this.items) {
            if (item.selectable() && item.type() == type && item.selected() == false) {
                this.clearSelection();
                item.setSelected(true);
                selected = true;
                this.notifyDataSetChanged();
                break;
            }
        }
        return selected;
    }

    /**
     * Rebuilds the list from scratch with the fixed entries and both placeholders; their on-screen
     * order comes from the sort, not from the order they are added in.
     */
    public void setBase() {
        this.items.clear();

        this.items.add(new AllTasksItem());
        this.items.add(new CalendarItem());
        this.items.add(new CompletedItem());
        this.items.add(new ProjectsItem());
        this.items.add(new NewProjectItem());
        this.items.add(new ArchivedProjectsItem());
        this.items.add(new UserItem());
        this.items.add(new PreferencesItem());
        this.items.add(new HelpItem());
        this.items.add(new LogoutItem());
        this.items.add(new NoArchivedProjectsItem());
        this.items.add(new NoProjectsItem());

        Collections.sort(this.items);
        this.notifyDataSetChanged();
    }

    public void setListener(final DrawerListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the user, replaces the project copy with a sorted copy of the given list and rebuilds
     * the project rows.
     */
    public void setUserData(final UserModel user, final List<ProjectModel> projects) {
        this.user = user;

        this.projects.clear();
        this.projects.addAll(projects);
        Collections.sort(this.projects);

        this.updateItems();
    }

    private void clearSelection() {
        for (final DrawerItem item : this.items) {
            item.setSelected(false);
        }
    }

    /**
     * Reads each project row's index from the current list order after a drag, so a project at
     * list position 4 is reported with 1.0.
     */
    private Set<Pair<Id, Double>> extractPositions() {
        final Set<Pair<Id, Double>> result = new HashSet<>();
        for (int i = 0; i < this.items.size(); i++) {
            final DrawerItem item = this.items.get(i);
            if (item.type() == DrawerItemType.PROJECT) {
                result.add(Pair.create(item.id(), (double) (i - PROJECTS_START_OFFSET)));
            }
        }
        return result;
    }

    /**
     * Keeps every row whose type is not in PROJECT_TYPES, then adds fresh archived, normal and
     * placeholder rows and re-sorts the combined list.
     */
    private void updateItems() {
        final List<DrawerItem> newItems = new ArrayList<>(10);

        for (final DrawerItem item : this.items) {
            if (!DrawerItemType.PROJECT_TYPES.contains(item.type())) {
                newItems.add(item);
            }
        }

        // Archived projects are ordered by archive time, oldest first, and each row gets its index
        // in that order, so the third oldest gets index 2.
        boolean hasArchived = false;
        final List<ProjectModel> sortedArchived = new ArrayList<>();
        for (final ProjectModel project : this.projects) {
            if (project.isArchived() == true) {
                hasArchived |= true;
                sortedArchived.add(project);
            }
        }
        Collections.sort(sortedArchived, (lhs, rhs) -> lhs.getArchivedAt().compareTo(rhs.getArchivedAt()));
        for (int i = 0; i < sortedArchived.size(); i++) {
            final ProjectModel project = sortedArchived.get(i);
            newItems.add(new ArchivedProjectItem(project, i));
        }

        final boolean hasProjects = this.addNormalProjects(newItems, this.projects, this.user);

        // A placeholder is added only for a section that ended up with no rows.
        if (!hasArchived) {
            newItems.add(new NoArchivedProjectsItem());
        }
        if (!hasProjects) {
            newItems.add(new NoProjectsItem());
        }

        this.items.clear();
        this.items.addAll(newItems);
        Collections.sort(this.items);
        this.notifyDataSetChanged();
    }

    /**
     * Adds a row for each normal, active, undeleted project in the order ProjectSorter returns,
     * and returns whether any such project exists; a null list adds nothing and returns false.
     */
    private boolean addNormalProjects(final List<DrawerItem> items, final List<ProjectModel> projects, final UserModel user) {
        final boolean result;
        if (projects == null) {
            result = false;
        } else {
            final List<ProjectModel> sorted = new ProjectSorter().sort(user, this.filterNormalProject(projects));


            // prev tracks the highest position handed out so far, so unsorted projects follow it.
            double prev = 0D;
            final ProjectSettings settings = user.getProjectSettings();
            for (final ProjectModel project : sorted) {
                final ProjectSetting setting = settings.getById(project.getId());

                if (setting != null) {
                    // A project with a stored setting gets its position from the settings, with
                    // 9999 passed as the second argument. For example, with hints A=4.0 and C=2.0
                    // and B in between without a setting, A gives prev 4, B gets 5, and C leaves
                    // prev at 5.
                    final double hint = settings.pos(project, 9999D);
                    items.add(new ProjectItem(project, hint));
                    prev = Math.max(prev, hint);
                } else {
                    // projects without a stored setting are appended after the highest known position
                    prev += 1D;
                    items.add(new ProjectItem(project, prev));
                }
            }


            result = !sorted.isEmpty();
            sorted.clear();
        }
        return result;
    }

    /**
     * Drops null entries and any project that is not NORMAL, is archived or is deleted.
     */
    private List<ProjectModel> filterNormalProject(final List<ProjectModel> projects) {
        final List<ProjectModel> result = new ArrayList<>();
        for (final ProjectModel project : projects) {
            if (project != null && project.getType() == ProjectType.NORMAL && !project.isArchived() && !project.isDeleted()) {
                result.add(project);
            }
        }
        return result;
    }

    /**
     * Renames the stored project whose id matches and rebuilds the rows; an unknown id returns
     * without changes, and any exception is logged instead of thrown.
     */
    public void updateProject(final Id projectId, final String newProjectName) {
        try {
            ProjectModel projectModel;

            // The inner search runs once: it either finds the project or returns, so the outer
            // loop does not repeat.
            for (projectModel = null; projectModel == null; ) {
                for (final ProjectModel project : this.projects) {
                    if (project.getId().is(projectId)) {
                        projectModel = project;
                        break;
                    }
                }
                if (projectModel == null) {
                    return;
                }
            }

            projectModel.setName(newProjectName);
            this.updateItems();
        } catch (Exception e) {
            Timber.e(e, "error");
        }
    }

    /**
     * Lets the adapter start a drag for a holder without handing the ItemTouchHelper to the
     * holders.
     */
    protected interface OnStartDragListener {
        void onStartDrag(final RecyclerView.ViewHolder holder);
    }

    public interface DrawerListener {
        void onDrawerItemClicked(final DrawerItem item);

        /**
         * Receives one pair per project row, holding its id and its new project-relative index.
         */
        void onDrawerProjectsSorted(final Set<Pair<Id, Double>> newPositions);
    }

    /**
     * Allows only vertical drags and no swipes; onMove and getMovementFlags are supplied by the
     * anonymous subclass in the constructor.
     */
    private abstract class DragCallback extends ItemTouchHelper.SimpleCallback {
        public DragCallback() {
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public final boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public final boolean isLongPressDragEnabled() {
            // Long-press dragging is off, so the handle's touch listener is the only way to start
            // a drag.
            return false;
        }

        @Override
        public void onChildDrawOver(final Canvas c, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            // The row is half transparent while the user is actively dragging it and fully opaque
            // otherwise.
            viewHolder.itemView.setAlpha(isCurrentlyActive ? 0.5F : 1F);
        }

        /**
         * Left empty because swiping is disabled, so this method is not expected to run.
         */
        @Override
        public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
        }
    }
}
