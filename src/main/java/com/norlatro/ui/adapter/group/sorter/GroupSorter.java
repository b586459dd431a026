/*
 * Orders groups so that those with a list position come first, ascending by position with the id
 * breaking ties, followed by those lacking a position (and, in sortList, null entries), ordered by
 * id. Both public methods follow the same steps: they split the input into two new lists, sort
 * each with a ListUtils.QuickSort subclass, then append the second list to the first. The input
 * list is only iterated; the sorting happens on the new lists.
 */
package com.norlatro.ui.adapter.group.sorter;

import com.norlatro.model.database.GroupModel;
import com.norlatro.model.database.GroupModelWrapper;
import com.norlatro.utility.ListUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Sort a group based on listPosition and id.
 *
 * @see GroupModel
 */
public class GroupSorter {

    /**
     * Sort a group based on listPosition and id.
     *
     * @param group group to be sorted
     * @return sorted group.
     * @see GroupModel
     */
    public Collection<? extends GroupModelWrapper> sort(List<GroupModelWrapper> group) {
        List<GroupModelWrapper> list = new ArrayList<>();
        List<GroupModelWrapper> nonListPosition = new ArrayList<>(10);

        double lastPosition = 0;
        for (GroupModelWrapper groupModel : group) {
            // A wrapper whose model is null is treated like one without a position, so the
            // position comparator below never reads a position from a null model.
            if (groupModel.get() == null || groupModel.get().getListPosition() == null) {
                nonListPosition.add(groupModel);
            } else {
                list.add(groupModel);
                lastPosition = Math.max(lastPosition, groupModel.get().getListPosition());
            }
        }

        new ListUtils.QuickSort<GroupModelWrapper>() {
            @Override
            protected int compareTo(GroupModelWrapper lhs, GroupModelWrapper rhs) {
                double lhsPosition = lhs.get().getListPosition();
                double rhsPosition = rhs.get().getListPosition();
                // Equal positions fall back to id order, smaller id value first; for example,
                // positions 2.0, 1.0, 1.0 put the two 1.0 entries first, ordered by id, then the
                // 2.0 entry.
                return lhsPosition == rhsPosition ? GroupSorter.this.compareToId(lhs, rhs)
                        : lhsPosition > rhsPosition ? 1 : -1;
            }
        }.quickSort(list);

        new ListUtils.QuickSort<GroupModelWrapper>() {
            @Override
            protected int compareTo(GroupModelWrapper lhs, GroupModelWrapper rhs) {
                return GroupSorter.this.compareToId(lhs, rhs);
            }
        }.quickSort(nonListPosition);


        // Unpositioned entries always follow positioned ones, whatever their ids.
        list.addAll(nonListPosition);
        return list;
    }

    private int compareToId(GroupModelWrapper lhs, GroupModelWrapper rhs) {
        // Ascending by the id's value; every wrapper passed here must return an id whose value is
        // non-null.
        return lhs.getId().value().compareTo(rhs.getId().value());
    }

    public List<GroupModel> sortList(List<GroupModel> group) {
        List<GroupModel> list = new ArrayList<>();
        List<GroupModel> nonListPosition = new ArrayList<>(10);

        double lastPosition = 0;
        for (GroupModel groupModel : group) {
            // Null models are kept and go to the unpositioned list rather than being dropped.
            if (groupModel == null || groupModel.getListPosition() == null) {
                nonListPosition.add(groupModel);
            } else {
                list.add(groupModel);
                lastPosition = Math.max(lastPosition, groupModel.getListPosition());
            }
        }

        new ListUtils.QuickSort<GroupModel>() {
            @Override
            protected int compareTo(GroupModel lhs, GroupModel rhs) {
                double lhsPosition = lhs.getListPosition();
                double rhsPosition = rhs.getListPosition();
                return lhsPosition == rhsPosition ? GroupSorter.this.compareToId(lhs, rhs)
                        : lhsPosition > rhsPosition ? 1 : -1;
            }
        }.quickSort(list);

        new ListUtils.QuickSort<GroupModel>() {
            @Override
            protected int compareTo(GroupModel lhs, GroupModel rhs) {
                return GroupSorter.this.compareToId(lhs, rhs);
            }
        }.quickSort(nonListPosition);


        list.addAll(nonListPosition);
        return list;
    }

    private int compareToId(GroupModel lhs, GroupModel rhs) {
        if (lhs == null || rhs == null) {
            // Null sorts after any non-null model and equals another null, so null entries end up
            // at the very end of the result.
            return lhs == rhs ? 0 : lhs == null ? 1 : -1;
        }
        return lhs.getId().value().compareTo(rhs.getId().value());
    }
}
