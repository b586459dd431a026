/*
 * RecyclerView adapter that shows groups as a flattened tree. updateGroups rebuilds the list by
 * walking depth-first from the root, keyed by the empty Id, through each group's children. For
 * each group it records the depth and the position among siblings in a SortItem and in the shared
 * static SortItem.sIndexMap, then sorts the items by SortItem's own ordering. Binding passes each
 * row's depth to GroupHolder and attaches whichever click listener is set at that moment.
 */
package com.norlatro.ui.adapter.picker.group;

import android.support.v4.util.Pair;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlatro.app.R;
import com.norlatro.model.Id;
import com.norlatro.model.database.GroupModel;
import com.norlatro.ui.adapter.picker.group.holder.GroupHolder;
import com.norlatro.ui.adapter.picker.group.item.SortItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupPickerAdapter extends RecyclerView.Adapter<GroupHolder> {

    private final List<SortItem> items = new ArrayList<>();

    private OnGroupClickListener onGroupClickListener;

    public GroupPickerAdapter() {
        setHasStableIds(true);
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        GroupModel model = getModel(position);

        // The listener is read at bind time, so setting a new one only affects rows bound
        // afterwards. Setting it to null stops a recycled view from keeping an old callback.
        if (onGroupClickListener != null)
            holder.itemView.setOnClickListener(v -> onGroupClickListener.onClick(v, model));
        else
            holder.itemView.setOnClickListener(null);

        holder.bind(model, getLevel(position));
    }

    @Override
    public long getItemId(int position) {
        // The stable id is the group Id's hashCode widened to a long, which setHasStableIds in the
        // constructor relies on.
        return getModel(position).getId().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }

    /**
     * A null list is ignored and the current rows stay. The static map is cleared and seeded with
     * a root entry under the empty id's value, and a parent level of -1 makes top-level groups
     * depth 0.
     */
    public void updateGroups(List<GroupModel> models) {
        if (models != null) {
            items.clear();

            SortItem.sIndexMap.clear();
            SortItem.sIndexMap.put(Id.empty().value(), new Pair<>(Id.empty().value(), new SortItem.NodeIndex(0, 0)));

            addAll(models, Id.empty().value(), -1);
            Collections.sort(items);
        }
    }

    /**
     * Each group whose parent id matches parentId is appended, and its own children are added
     * right after it. i counts only the matching groups, so it is a group's index among its
     * siblings. Example: with A and C at the root and B under A, the result is A (level 0, index
     * 0), B (level 1, index 0), C (level 0, index 1). The size check stops the scan once every
     * group has been placed. A group whose parent chain never reaches the root is never added.
     */
    private void addAll(List<GroupModel> models, String parentId, int parentLevel) {
        int i = 0;

        for (GroupModel model : models) {
            if (items.size() == models.size())
                break;

            if (model.getParentId().is(parentId)) {
                int level = parentLevel + 1;
                items.add(new SortItem(parentId, model, level, i));
                SortItem.sIndexMap.put(model.getId().value(), new Pair<>(parentId, new SortItem.NodeIndex(level, i)));
                addAll(models, model.getId().value(), level);
                i++;
            }
        }
    }

    private GroupModel getModel(int position) {
        return items.get(position).getModel();
    }

    private int getLevel(int position) {
        return items.get(position).getLevel();
    }

    public interface OnGroupClickListener {
        void onClick(View view, GroupModel model);
    }
}
