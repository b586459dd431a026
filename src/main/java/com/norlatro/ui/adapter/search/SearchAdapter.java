/*
 * Recycler adapter for task search results. add merges a response's tasks, skipping those already
 * held by equals, and merges its groups and reminders by id, while update clears tasks, groups and
 * reminders first and then adds. Projects and users come from setProjects and setUsers, are merged
 * in and never cleared, and every row bind passes all four maps plus the current query to the
 * holder. None of these methods notify the recycler of changes.
 */
package com.norlatro.ui.adapter.search;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlatro.app.R;
import com.norlatro.model.Id;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.network.SearchResponse;
import com.norlatro.ui.adapter.search.holder.SearchHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SearchAdapter extends RecyclerView.Adapter<SearchHolder> {

    private OnTaskClickListener listener;

    private final List<TaskModel> tasks = new ArrayList<>();

    private Map<Id, GroupModel> groups = new HashMap<>();

    private Map<Id, ProjectModel> projects = new HashMap<>();

    private Map<Id, ReminderModel> reminders = new HashMap<>();

    private Map<Id, UserModel> users = new HashMap<>();

    private String query = "";

    public SearchAdapter() {
        // Stable ids let the recycler match rows across updates; getItemId takes them from each
        // task id's hash.
        setHasStableIds(true);
    }

    public void add(SearchResponse response) {
        // A null response is ignored; otherwise a duplicate task keeps its first position, and
        // later map entries replace earlier ones with the same id.
        if (response != null) {
            List<TaskModel> responseTasks = response.tasks();
            for (TaskModel task : responseTasks) {
                if (!tasks.contains(task)) {
                    tasks.add(task);
                }
            }
            groups.putAll(response.groupsAsMap());
            reminders.putAll(response.remindersAsMap());
        }
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @Override
    public long getItemId(int position) {
        return tasks.get(position).getId().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(SearchHolder holder, int position) {
        final TaskModel task = tasks.get(position);
        holder.bind(task, groups, projects, users, reminders, query);
        // The listener is read at bind time, so a later setListener reaches only rows bound
        // afterwards; with none set, the recycled row's old click handler is removed.
        final OnTaskClickListener boundListener = listener;
        if (boundListener != null) {
            holder.itemView.setOnClickListener(v -> boundListener.onTaskClicked(task));
        } else {
            holder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public SearchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_search,
                parent, false);
        return new SearchHolder(view);
    }

    public void setListener(OnTaskClickListener listener) {
        this.listener = listener;
    }

    public void setProjects(Map<Id, ProjectModel> projects) {
        this.projects.putAll(projects);
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setUsers(Map<Id, UserModel> users) {
        this.users.putAll(users);
    }

    /**
     * Projects, users and query are kept, so a new search reuses them.
     */
    public void update(SearchResponse response) {
        tasks.clear();
        groups.clear();
        reminders.clear();
        add(response);
    }

    public interface OnTaskClickListener {

        void onTaskClicked(TaskModel task);
    }
}
