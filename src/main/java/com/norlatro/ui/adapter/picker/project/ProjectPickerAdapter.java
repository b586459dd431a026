/*
 * Shows a list of projects in a RecyclerView and lets the user reorder them by long-press drag.
 * updateProjects replaces the list with ProjectSorter's ordering for the logged user, so
 * setLoggedUser should come first. The ItemTouchHelper built in the constructor moves entries in
 * the list as the drag goes on. When the drag ends, the listener receives the whole reordered list
 * through onSorted. The caller must attach getTouchHelper() to its RecyclerView for dragging to
 * work.
 */
package com.norlatro.ui.adapter.picker.project;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlatro.app.R;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.ui.adapter.picker.project.holder.ProjectHolder;
import com.norlatro.ui.adapter.project.sorter.ProjectSorter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class ProjectPickerAdapter extends RecyclerView.Adapter<ProjectHolder> {

    private final List<ProjectModel> projects;
    private final ItemTouchHelper touchHelper;
    private final ItemTouchHelper.Callback callback;

    private OnProjectActionListener onProjectActionListener;
    private UserModel loggedUser;
    /**
     * Both values are only written to the log.
     */
    private int movedTo, movedFrom;

    public ProjectPickerAdapter() {
        projects = new ArrayList<>();

        // Row ids come from getItemId, which hashes each project's Id.
        setHasStableIds(true);

        callback = new DragCallback() {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Removing then inserting shifts the rows in between. Example: dragging A from 0
                // onto 2 in [A, B, C] gives [B, C] and then [B, C, A].
                ProjectModel project = projects.remove(viewHolder.getAdapterPosition());

                projects.add(target.getAdapterPosition(), project);

                notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());

                movedTo = viewHolder.getAdapterPosition();
                Timber.i("BETWEEN %d %d", viewHolder.getAdapterPosition(),target.getAdapterPosition());

                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // ItemTouchHelper passes a null holder when the selection is cleared, so a null
                // here means the drag finished.
                if (viewHolder == null){
                    Timber.i("TO %d", movedTo);
                    if (onProjectActionListener != null){
                        onProjectActionListener.onSorted(projects);
                    }
                } else {
                    // A non-null holder means a drag has just started on that row.
                    movedFrom = viewHolder.getAdapterPosition();
                    Timber.i("FROM %d", movedFrom);
                }
            }
        };

        touchHelper = new ItemTouchHelper(callback);
    }

    public void applySort(){
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    @Override
    public long getItemId(int position) {
        return projects.get(position).getId().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public final ItemTouchHelper getTouchHelper() {
        return touchHelper;
    }

    @Override
    public void onBindViewHolder(ProjectHolder holder, int position) {
        ProjectModel model = projects.get(position);
        if (onProjectActionListener != null){
            // The lambda captures the model at bind time; clearing the listener stops a recycled
            // row from keeping an older click handler.
            holder.itemView.setOnClickListener((View v) -> onProjectActionListener.onClick(v, model));
        } else {
            holder.itemView.setOnClickListener(null);
        }
        holder.bind(model);
    }

    @Override
    public ProjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project, parent, false);
        return new ProjectHolder(view);
    }

    public void setLoggedUser(UserModel loggedUser) {
        this.loggedUser = loggedUser;
    }

    public void setOnProjectActionListener(OnProjectActionListener onProjectActionListener) {
        this.onProjectActionListener = onProjectActionListener;
    }

    /**
     * Exchanges two entries and redraws both rows in place, without any move animation.
     */
    public void swap(int from, int to) {
        Collections.swap(projects, from, to);
        notifyItemChanged(from);
        notifyItemChanged(to);
    }

    /**
     * A null list leaves the current items unchanged. No change notification is sent here, so the
     * rows refresh only when the caller notifies the adapter.
     */
    public void updateProjects(List<ProjectModel> projects) {
        if (projects != null) {
            this.projects.clear();
            this.projects.addAll(new ProjectSorter().sort(loggedUser, projects));
        }
    }

    public interface OnProjectActionListener {
        void onClick(View v, ProjectModel item);
        void onSorted(List<ProjectModel> projects);
    }

    /**
     * Allows vertical drags only; the swipe directions are 0, swiping is turned off and a long
     * press starts the drag.
     */
    private abstract class DragCallback extends ItemTouchHelper.SimpleCallback{

        public DragCallback() {
            super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public final boolean isItemViewSwipeEnabled() {
            return false;
        }

        @Override
        public final boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            // The row being dragged is drawn at half opacity while the finger is down and returns
            // to full opacity afterwards.
            viewHolder.itemView.setAlpha(isCurrentlyActive ? 0.5f : 1.0f);
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }
    }
}
