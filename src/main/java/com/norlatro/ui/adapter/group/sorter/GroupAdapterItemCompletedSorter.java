/*
 * Orders a flat list of group and task items by completion. Group items are ordered by the date
 * parsed from their name, and tasks by completion time. Each task is put under the first group
 * that has its group id or whose day equals its completion day. Tasks keep their completion order
 * inside each group, and tasks that match no group go last. A single "now" instant, taken once per
 * call, replaces any missing completion date or unreadable group date.
 */
package com.norlatro.ui.adapter.group.sorter;

import com.norlatro.model.Id;
import com.norlatro.model.database.TaskModel;
import com.norlatro.ui.adapter.group.item.GroupAdapterItem;
import com.norlatro.ui.adapter.group.item.GroupAdapterItemType;
import com.norlatro.utility.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class GroupAdapterItemCompletedSorter implements GroupAdapterItemSorter {

    /**
     * Same day-name pattern as the group headers; names that do not parse fall back to the group's
     * creation time.
     */
    private static final DateTimeFormatter format = DateTimeFormat.forPattern("EEE dd MMM yyyy");

    @Override
    public List<GroupAdapterItem> sortList(List<GroupAdapterItem> unsortedList) {
        List<GroupAdapterItem> groups = new ArrayList<>();
        List<GroupAdapterItem> tasks = new ArrayList<>();

        // split into groups and tasks, then sort groups by date order, tasks by time order
        for (GroupAdapterItem item : unsortedList) {
            // Null items and types other than TASK or GROUP are dropped from the result.
            if (item != null) {
                if (item.type() == GroupAdapterItemType.TASK) {
                    tasks.add(item);
                } else if (item.type() == GroupAdapterItemType.GROUP) {
                    groups.add(item);
                }
            }
        }

        // Shared fallback instant: tasks without a completion date all sort as if completed at the
        // moment of this call.
        final DateTime defaultTime = DateTime.now();

        new ListUtils.QuickSort<GroupAdapterItem>() {
            @Override
            protected int compareTo(GroupAdapterItem item, GroupAdapterItem pivot) {
                DateTime i = getTimeByName(item, defaultTime);
                DateTime p = getTimeByName(pivot, defaultTime);
                return i.isBefore(p) ? -1 : i.isAfter(p) ? 1 : 0;
            }
        }.quickSort(groups);

        new ListUtils.QuickSort<GroupAdapterItem>() {
            @Override
            protected int compareTo(GroupAdapterItem item, GroupAdapterItem pivot) {
                // Earlier completion comes first, and equal instants compare as 0.
                DateTime i = getCompletedAtTime(item, defaultTime);
                DateTime p = getCompletedAtTime(pivot, defaultTime);
                return i.isBefore(p) ? -1 : i.isAfter(p) ? 1 : 0;
            }
        }.quickSort(tasks);

        // group task to the configured group
        Map<Id, List<GroupAdapterItem>> groupMap = new HashMap<>();
        for (GroupAdapterItem item : groups) {
            groupMap.put(item.data().getId(), new ArrayList<GroupAdapterItem>());
        }

        // remaining tasks go to an "empty" group
        groupMap.put(Id.empty(), new ArrayList<GroupAdapterItem>());

        // run through groups and tasks and assign each task to the corresponding configured group
        for (GroupAdapterItem taskItem : tasks) {
            // Each task here must carry a TaskModel with a group id. A task without a completion
            // date matches a group by id only.
            TaskModel taskModel = (TaskModel) taskItem.data();
            boolean isAdded = false;
            for (GroupAdapterItem groupItem : groups) {
                // Example: a task completed late in the evening is cut to midnight of that day. It
                // then matches a group whose name parses to that day, even if its group id points
                // elsewhere. The earliest matching group in date order wins.
                if (
                        taskModel.getGroupId().equals(groupItem.data().getId())
                                || taskModel.getCompletedAt() != null && isSameDay(taskModel.getCompletedAt().withTimeAtStartOfDay(), getTimeByName(groupItem, defaultTime))
                        ) {
                    groupMap.get(groupItem.data().getId()).add(taskItem);
                    isAdded |= true;
                    break;
                }
            }
            if (!isAdded) {
                groupMap.get(Id.empty()).add(taskItem);
            }
        }

        tasks.clear();
        // The input list is cleared and refilled, so the caller's own list object is returned with
        // the new order.
        unsortedList.clear();
        for (GroupAdapterItem item : groups) {
            unsortedList.add(item);
            // Unlike the calendar ordering, tasks are not resorted here; they stay in the
            // completion order from the earlier sort.
            unsortedList.addAll(groupMap.get(item.data().getId()));
        }

        // Unassigned tasks follow the last group, without a header.
        unsortedList.addAll(groupMap.get(Id.empty()));

        groups.clear();
        groupMap.clear();

        return unsortedList;
    }

    /**
     * Compares year and day of year only. A null argument throws inside the try and yields false.
     */
    private boolean isSameDay(DateTime a, DateTime b) {
        try {
            return a.getYear() == b.getYear() && a.getDayOfYear() == b.getDayOfYear();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Name first, then creation time, then defaultTime; each fallback is used only when the
     * previous step throws.
     */
    private DateTime getTimeByName(GroupAdapterItem item, DateTime defaultTime) {
        try {
            return format.parseDateTime(item.data().getName());
        } catch (Exception e) {
            // nothing to do
        }
        return getCreateAtTime(item, defaultTime);
    }

    /**
     * An exception gives defaultTime, while a null creation time is returned as is.
     */
    private DateTime getCreateAtTime(GroupAdapterItem item, DateTime defaultTime) {
        try {
            return item.data().getCreatedAt();
        } catch (Exception e) {
            // nothing to do
        }
        return defaultTime;
    }

    /**
     * A failing lookup gives defaultTime. A null completion date also gives defaultTime.
     */
    private DateTime getCompletedAtTime(GroupAdapterItem item, DateTime defaultTime) {
        try {
            DateTime completedAt = ((TaskModel) item.data()).getCompletedAt();
            if (completedAt != null) {
                return completedAt;
            }
        } catch (Exception e) {
            // nothing to do
        }

        // on failure, continue with the default time
        return defaultTime;
    }
}
