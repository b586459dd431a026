/*
 * Orders a flat list of group and task items into a calendar layout. Group items are ordered by
 * the date parsed from their name. Each task is placed under the first such group that either has
 * its group id or falls on the same day as the task's start or due date, chosen by the schedule
 * mode. Tasks are first ordered by that date, so matching tries them in time order, and inside
 * each group they are reordered by the per-user list position. Unmatched tasks collect in a bucket
 * keyed by the empty id and go last. One "now" instant, taken once per call, stands in for every
 * missing or unreadable date.
 */
package com.norlatro.ui.adapter.group.sorter;

import com.norlatro.model.Id;
import com.norlatro.model.ScheduleMode;
import com.norlatro.model.WrappedDouble;
import com.norlatro.model.database.TaskModel;
import com.norlatro.ui.adapter.group.item.GroupAdapterItem;
import com.norlatro.ui.adapter.group.item.GroupAdapterItemType;
import com.norlatro.utility.ListUtils;
import com.raizlabs.android.dbflow.annotation.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@SuppressWarnings("unused")
public class GroupAdapterItemCalendarSorter implements GroupAdapterItemSorter {

    /**
     * Parses group names made of a three-letter weekday, a two-digit day, a month abbreviation and
     * a four-digit year. A name that does not fit falls back to the group's creation time.
     */
    private static final DateTimeFormatter format = DateTimeFormat.forPattern("EEE dd MMM yyyy");
    /**
     * userId and mode select which list position a task's schedule reports. mode also decides
     * whether start or due dates place tasks.
     */
    private final Id userId;
    private final ScheduleMode mode;

    public GroupAdapterItemCalendarSorter(Id userId, ScheduleMode mode) {
        this.userId = userId;
        this.mode = mode;
    }

    @Override
    public List<GroupAdapterItem> sortList(List<GroupAdapterItem> unsortedList) {
        // Only items typed TASK or GROUP survive. Null items and any other type are dropped, since
        // the list is rebuilt from these two lists alone.
        List<GroupAdapterItem> groups = new ArrayList<>();
        List<GroupAdapterItem> tasks = new ArrayList<>();

        // split into groups and tasks, then sort groups by date order, tasks by time order
        for (GroupAdapterItem item : unsortedList) {
            if (item != null) {
                if (item.type() == GroupAdapterItemType.TASK) {
                    tasks.add(item);
                } else if (item.type() == GroupAdapterItemType.GROUP) {
                    groups.add(item);
                }
            }
        }

        // Taken once so every item lacking a date gets the same instant within this call. A task
        // with no start or due date therefore sorts as "now" and can match a group whose name
        // parses to today.
        final DateTime defaultTime = DateTime.now();

        new ListUtils.QuickSort<GroupAdapterItem>() {
            @Override
            protected int compareTo(GroupAdapterItem item, GroupAdapterItem pivot) {
                DateTime i = getTimeByName(item, defaultTime);
                DateTime p = getTimeByName(pivot, defaultTime);
                // Maps the two instants to -1, 1 or 0, so two groups with the same parsed date
                // compare equal.
                return i.isBefore(p) ? -1 : i.isAfter(p) ? 1 : 0;
            }
        }.quickSort(groups);

        new ListUtils.QuickSort<GroupAdapterItem>() {
            @Override
            protected int compareTo(GroupAdapterItem item, GroupAdapterItem pivot) {
                DateTime i = getTaskAtTime(item, defaultTime, mode);
                DateTime p = getTaskAtTime(pivot, defaultTime, mode);
                return i.isBefore(p) ? -1 : i.isAfter(p) ? 1 : 0;
            }
        }.quickSort(tasks);

        // group task to the configured group
        Map<Id, List<GroupAdapterItem>> groupMap = new HashMap<>();
        // One bucket per group id, so the assignment loop below can look up the list for whichever
        // group matches.
        for (GroupAdapterItem item : groups) {
            groupMap.put(item.data().getId(), new ArrayList<GroupAdapterItem>());
        }

        // remaining tasks go to an "empty" group
        groupMap.put(Id.empty(), new ArrayList<GroupAdapterItem>());

        // run through groups and tasks and assign each task to the corresponding configured group
        for (GroupAdapterItem taskItem : tasks) {
            if (taskItem != null) {
                TaskModel taskModel = (TaskModel) taskItem.data();
                if (taskModel != null) {
                    boolean isAdded = false;
                    for (GroupAdapterItem groupItem : groups) {
                        // The first group in date order that matches wins. A match means either
                        // the task's group id equals the group's id, or the task's date, cut to
                        // midnight, falls on the group's day. A task whose group id points at a
                        // later group but whose date matches an earlier one lands under the
                        // earlier one.
                        if (
                                taskModel.getGroupId().equals(groupItem.data().getId())
                                        || isSameDay(getTaskAtTime(taskItem, defaultTime, mode).withTimeAtStartOfDay(), getTimeByName(groupItem, defaultTime))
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
            }
        }

        tasks.clear();
        // The caller's list is cleared and refilled in place, so the returned list is the same
        // object that was passed in.
        unsortedList.clear();
        for (GroupAdapterItem item : groups) {
            unsortedList.add(item);

            // sort by list position - if there is none, order by ID
            unsortedList.addAll(sortbyListPosition(groupMap.get(item.data().getId())));
        }

        // Tasks that matched no group are appended after the last group, without a group header of
        // their own.
        unsortedList.addAll(sortbyListPosition(groupMap.get(Id.empty())));

        groups.clear();
        groupMap.clear();

        return unsortedList;
    }

    @SuppressWarnings("unchecked")
    private Collection<? extends GroupAdapterItem> sortbyListPosition(List<GroupAdapterItem> list) {
        if (list != null && !list.isEmpty()) {
            if (list.size() == 1) {
                // no need to sort, because there is just one
                return list;
            } else {
                new ListUtils.QuickSort<GroupAdapterItem>() {
                    @Override
                    protected int compareTo(GroupAdapterItem item, GroupAdapterItem pivot) {
                        int res = 0;

                        // Pairs where either side is not a task compare as 0, leaving their
                        // relative placement to the sort.
                        if (item.type() == GroupAdapterItemType.TASK && pivot.type() == GroupAdapterItemType.TASK) {

                            TaskModel left = (TaskModel) item.data();
                            TaskModel right = (TaskModel) pivot.data();

                            WrappedDouble leftIndex = left.getSchedule().getListPosition(userId, mode);
                            WrappedDouble rightIndex = right.getSchedule().getListPosition(userId, mode);

                            // Example: positions 1.5 and 2.0 give -1 for the 1.5 task, so it comes
                            // first. Equal positions fall back to the id text.
                            if (leftIndex != null && rightIndex != null) {
                                double l = leftIndex.wrappedDouble();
                                double r = rightIndex.wrappedDouble();

                                if (l == r) {
                                    // use of the id as secondary sort mechanism
                                    res = compareToId(left, right);
                                } else {
                                    res = l > r ? 1 : -1;
                                }
                            } else if (leftIndex == null && rightIndex == null) {
                                // no list position, compare by id
                                res = compareToId(left, right);
                            } else if (leftIndex == null) {
                                // items without list position go after the pivot
                                res = 1;
                            } else {
                                // item wins
                                res = -1;
                            }
                        }
                        return res;
                    }
                }.quickSort(list);
            }
        }
        return list;
    }

    /**
     * Compares calendar year and day of year only, ignoring time of day. A null argument throws
     * inside the try and yields false.
     */
    private boolean isSameDay(DateTime a, DateTime b) {
        try {
            return a.getYear() == b.getYear() && a.getDayOfYear() == b.getDayOfYear();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Tries the group's name first, then its creation time, then defaultTime; each step is taken
     * only when the one before throws.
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
     * Any exception while reading the creation time gives defaultTime; a null return is passed
     * through as is.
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
     * Reads the start or due date according to mode. Any other mode, a null date, or an exception
     * (including a null mode reaching the switch) gives defaultTime.
     */
    private DateTime getTaskAtTime(@NotNull GroupAdapterItem item, @NotNull DateTime defaultTime, @NotNull ScheduleMode mode) {
        try {
            DateTime d = null;
            switch (mode) {
                case ByStartAt:
                    d = ((TaskModel) item.data()).getStartAt().date();
                    break;
                case ByDueAt:
                    d = ((TaskModel) item.data()).getDueAt().date();
                    break;
            }
            if (d != null) {
                return d;
            }
        } catch (Exception e) {
            // nothing to do
        }

        // if there is no startAt/dueAt date, continue with the default time
        return defaultTime;
    }

    /**
     * Compares the id values as strings, so the order is lexical: an id of "10" sorts before "9".
     */
    private int compareToId(TaskModel left, TaskModel right) {
        return left.getId().value().compareTo(right.getId().value());
    }
}
