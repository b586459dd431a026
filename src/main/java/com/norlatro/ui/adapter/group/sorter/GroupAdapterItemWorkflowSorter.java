/*
 * Builds a tree-ordered list from a flat list of items under a root group. Each item is bucketed
 * by its parent id into a pair of task and subgroup lists. append then walks from the root's id,
 * emitting tasks by project list position and then subgroups by name, and recursing into each
 * subgroup. Items whose parent chain never reaches the root id are never emitted, and null or
 * other-typed items are dropped.
 */
package com.norlatro.ui.adapter.group.sorter;

import android.support.v4.util.Pair;

import com.norlatro.model.Id;
import com.norlatro.model.database.TaskModel;
import com.norlatro.ui.adapter.group.item.GroupAdapterItem;
import com.norlatro.utility.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class GroupAdapterItemWorkflowSorter implements GroupAdapterItemSorter {

    /**
     * Kept as the raw id string because the bucket map is keyed by parent id strings.
     */
    private final String rootGroupId;

    @SuppressWarnings("unused")
    public GroupAdapterItemWorkflowSorter(Id parentGroupId) {
        this.rootGroupId = parentGroupId.value();
    }

    @Override
    public List<GroupAdapterItem> sortList(final List<GroupAdapterItem> unsortedList) {
        final Map<String, Pair<List<GroupAdapterItem>, List<GroupAdapterItem>>> map = new HashMap<>();
        for (GroupAdapterItem item : unsortedList) {
            if (item != null) {
                switch (item.type()) {
                    case TASK:
                        getListListPair(map, item).first.add(item);
                        break;
                    case GROUP:
                        // The root group itself gets no entry, so it does not appear as its own
                        // child.
                        if (!item.data().getId().is(rootGroupId)) {
                            getListListPair(map, item).second.add(item);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // Starts from the root's id. One list is created on this first call and threaded through
        // every recursive call.
        return append(null, map, rootGroupId);
    }

    private List<GroupAdapterItem> append(
            List<GroupAdapterItem> sortedList,
            final Map<String, Pair<List<GroupAdapterItem>,
                    List<GroupAdapterItem>>> map,
            final String parentId) {
        if (sortedList == null) {
            sortedList = new ArrayList<GroupAdapterItem>();
        }

        // A parent with no children has no pair and adds nothing.
        final Pair<List<GroupAdapterItem>, List<GroupAdapterItem>> pair = map.get(parentId);
        if (pair != null) {
            new ListUtils.QuickSort<GroupAdapterItem>() {
                @Override
                protected int compareTo(GroupAdapterItem pivot, GroupAdapterItem current) {
                    int res = 0;
                    try {
                        Double pivotPosition = ((TaskModel) pivot.data()).getProjectListPosition();
                        Double currentPosition = ((TaskModel) current.data()).getProjectListPosition();
                        res = pivotPosition < currentPosition ? -1 : pivotPosition > currentPosition ? 1 : 0;
                    } catch (Exception e) {
                        Timber.e(e, "err");
                    }
                    return res;
                }
            }.quickSort(pair.first);
            sortedList.addAll(pair.first);

            new ListUtils.QuickSort<GroupAdapterItem>() {
                @Override
                protected int compareTo(GroupAdapterItem pivot, GroupAdapterItem current) {
                    int res = 0;
                    try {
                        // Plain String comparison, so case matters: "Zeta" sorts before "alpha".
                        res = pivot.data().getName().compareTo(current.data().getName());
                    } catch (Exception e) {
                        Timber.e(e, "err");
                    }
                    return res;
                }
            }.quickSort(pair.second);

            // each group is followed by its own tasks and subgroups
            for (GroupAdapterItem groupItem : pair.second) {
                sortedList.add(groupItem);
                sortedList = append(sortedList, map, groupItem.data().getId().value());
            }
        }

        return sortedList;
    }

    /**
     * Gets or lazily creates the pair for the item's parent id; first holds tasks and second holds
     * subgroups.
     */
    private Pair<List<GroupAdapterItem>, List<GroupAdapterItem>> getListListPair(final Map<String, Pair<List<GroupAdapterItem>, List<GroupAdapterItem>>> map, GroupAdapterItem item) {
        final String parent = item.data().getParentId().value();
        Pair<List<GroupAdapterItem>, List<GroupAdapterItem>> pair = map.get(parent);
        if (pair == null) {
            pair = Pair.create(
                    new ArrayList<GroupAdapterItem>(),
                    new ArrayList<GroupAdapterItem>());

            map.put(parent, pair);
        }

        return pair;
    }
}
