/*
 * Key strings for a reminder: its task, user, remind-at time and notes.
 */
package com.norlatro.model.patch.node;

public interface ReminderNode {
    public static final String TASK_ID = "taskId";
    public static final String USER_ID = "userId";
    public static final String REMIND_AT = "remindAt";
    public static final String NOTES = "notes";
}
