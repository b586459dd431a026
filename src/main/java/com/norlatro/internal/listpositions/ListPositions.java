package com.norlatro.internal.listpositions;

import com.norlatro.model.Id;
import com.norlatro.model.database.TaskModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Simplifies calculating list positions for tasks.
 */
public class ListPositions {

    private ListPositions() {
        // not instantiatable.
    }

    /**
     * Position for appending a task: after the last task, or after the group's last task when
     * groupId is not empty. It works on a copy, so the caller's list is not changed here.
     */
    public static double calculateNextTaskListPosition(List<TaskModel> tasks,
                                                       Id groupId, Id ignoreTaskId) {

        tasks = new ArrayList<>(tasks);
        removeTask(tasks, ignoreTaskId);

        // Inside a group, the new position still falls between the group's last task and the task
        // after it in the list. A group with no tasks falls back to the end of the whole list.
        Id previousTaskId = Id.empty();
        final Id nextTaskId = Id.empty();

        if (groupId.isEmpty()) {
            if (!tasks.isEmpty()) previousTaskId = tasks.get(tasks.size() - 1).getId();
        } else {
            List<TaskModel> filteredTasks = filterTasksByGroupId(tasks, groupId);
            if (!filteredTasks.isEmpty())
                previousTaskId = filteredTasks.get(filteredTasks.size() - 1).getId();
        }

        return calculateTaskProjectListPosition(tasks, previousTaskId, nextTaskId, ignoreTaskId);
    }

    /**
     * Calculates the list position for a task in a Project.
     *
     * @param tasks          All tasks
     * @param previousTaskId The task to place the task after
     * @param nextTaskId     The task to place the task before
     * @param ignoreTaskId   The id of a task to ignore when determining the list position
     * @return the calculated project list position
     */
    public static double calculateTaskProjectListPosition(List<TaskModel> tasks,
                                                          Id previousTaskId, Id nextTaskId, Id ignoreTaskId) {

        // ensure that we do not include the task itself, this
        // is useful if we are moving the task later
        removeTask(tasks, ignoreTaskId);

        TaskModel prev = null;
        TaskModel next = null;

        // given a known task move below it
        if (!previousTaskId.isEmpty()) {
            TaskModel onTop = findTask(tasks, previousTaskId);
            // An unknown previous id throws instead of quietly appending.
            if (onTop == null)
                throw new IllegalArgumentException("Could not find previous task when calculating task project list position.");

            // Neighbours come from list order, so tasks must already be sorted by project list
            // position.
            int index = tasks.indexOf(onTop);
            prev = onTop;
            if (index < tasks.size() - 1) next = tasks.get(index + 1);
        }

        // given a known task move above it
        else if (!nextTaskId.isEmpty()) {
            TaskModel below = findTask(tasks, nextTaskId);
            if (below == null)
                throw new IllegalArgumentException("Could not find next task when calculating task project list position.");

            int index = tasks.indexOf(below);
            next = below;
            if (index > 0) prev = tasks.get(index - 1);
        }

        // just add to the bottom
        else if (!tasks.isEmpty()) {
            prev = tasks.get(tasks.size() - 1);
        }

        if (prev != null && next != null) {
            // Midpoint between neighbours, e.g. 1024 and 2048 give 1536. Each insert into the same
            // gap halves it.
            return (prev.getProjectListPosition() + next.getProjectListPosition()) / 2.0;
        } else if (prev != null) {
            // The ends are spaced by 1024, e.g. after 2048 comes 3072 and before 0 comes -1024.
            return prev.getProjectListPosition() + 1024.0;
        } else if (next != null) {
            return next.getProjectListPosition() - 1024.0;
        } else {
            // No neighbours at all, as with an empty list, gives 0.
            return 0;
        }
    }

    /**
     * Unlike the project version, neighbours are not taken from list order. An empty or unknown id
     * just leaves that side open. ignoreTaskId is removed from the given list itself.
     */
    public static double calculateTaskScheduledListPosition(List<TaskModel> tasks,
                                                            Id previousTaskId, Id nextTaskId,
                                                            Id ignoreTaskId, final Id userId) {

        removeTask(tasks, ignoreTaskId);

        TaskModel prev = findTask(tasks, previousTaskId);
        TaskModel next = findTask(tasks, nextTaskId);

        if (prev != null && next != null) {
            return (prev.getScheduleListPosition(userId) + next.getScheduleListPosition(userId)) / 2.0;
        } else if (prev != null) {
            return prev.getScheduleListPosition(userId) + 1024.0;
        } else if (next != null) {
            return next.getScheduleListPosition(userId) - 1024.0;
        } else {
            return 0;
        }
    }

    /**
     * Returns the first task with this id, or null.
     */
    private static TaskModel findTask(List<TaskModel> tasks, Id taskId) {

        for (TaskModel task : tasks) if (task.getId().equals(taskId)) return task;

        return null;
    }

    /**
     * Removes at most the first match. Breaking right after remove stops the for-each iterator
     * from throwing ConcurrentModificationException.
     */
    private static void removeTask(List<TaskModel> tasks, Id taskId) {

        for (TaskModel task : tasks) {
            if (task.getId().equals(taskId)) {
                tasks.remove(task);
                break;
            }
        }
    }

    private static List<TaskModel> filterTasksByGroupId(List<TaskModel> tasks, Id groupId) {

        List<TaskModel> filteredTasks = new ArrayList<>();
        for (TaskModel task : tasks) {
            if (task.getGroupId().equals(groupId)) {
                filteredTasks.add(task);
            }
        }

        return filteredTasks;
    }

}
