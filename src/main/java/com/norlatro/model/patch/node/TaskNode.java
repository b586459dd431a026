/*
 * Key strings for a task. ASSIGNED, SUBTASKS, ATTACHMENTS, COMMENTS, FOLLOWERS and TAGS name the
 * nested lists that TaskModelPatchHelper patches through their own patchers rather than as plain
 * fields.
 */
package com.norlatro.model.patch.node;

public interface TaskNode {
    public static final String ASSIGNED = "assigned";
    public static final String SUBTASKS = "subtasks";
    public static final String ATTACHMENTS = "attachments";
    public static final String COMMENTS = "comments";
    public static final String FOLLOWERS = "followers";
    public static final String COMPLETED_AT = "completedAt";
    public static final String COVER_IMAGE = "coverImage";
    public static final String DUE_AT = "dueAt";
    public static final String GROUP_ID = "groupId";
    public static final String IMPORTANCE = "importance";
    public static final String URGENCY = "urgency";
    /**
     * The constant says URGENT but the string is "urgencyListPosition"; matching is by the string.
     */
    public static final String URGENT_LIST_POSITION = "urgencyListPosition";
    public static final String SIZE = "size";
    public static final String NAME = "name";
    public static final String NOTES = "notes";
    public static final String PERCENT_COMPLETE = "percentComplete";
    public static final String POSITION = "position";
    public static final String PROJECT_ID = "projectId";
    public static final String PROJECT_LIST_POSITION = "projectListPosition";
    public static final String START_AT = "startAt";
    public static final String REPEATS = "repeats";
    public static final String STATUS = "status";
    public static final String TAGS = "tags";
    public static final String SCHEDULE = "schedule";
    /**
     * The string is just "listPosition", the same as GroupNode.LIST_POSITION, so the key alone
     * does not tell which list position a patch refers to.
     */
    public static final String SCHEDULE_LIST_POSITION = "listPosition";
    public static final String SCHEDULE_DUE_AT_LIST_POSITION = "dueAtListPosition";
}
