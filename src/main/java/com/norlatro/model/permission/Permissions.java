/*
 * Holds a map from permission keys to permission values and resolves a key against it with
 * fallback. The public constants are the known keys, each built by PermissionKey.create from a
 * slash-separated path. forKey tries the exact key first. It then keeps trying the key returned by
 * reduce() for as long as canReduce() allows, and ends with Permission.no() when nothing matches.
 * Callers fill the map through the inherited HashMap methods, so a lookup sees whatever entries
 * were put in before it.
 */
package com.norlatro.model.permission;

import java.util.HashMap;

/**
 * As a plain HashMap subclass it can have entries added, replaced or removed at any time, and a
 * later forKey call sees the change. The class adds no locking of its own.
 */
public final class Permissions extends HashMap<PermissionKey, Permission> {

    /**
     * Dependency keys are the only ones outside the "project/" prefix shared by every other group
     * of constants below.
     */
    public static final PermissionKey DEPENDENCY_CREATE = PermissionKey.create("dependency/create");
    public static final PermissionKey DEPENDENCY_UPDATE_DELETED = PermissionKey.create("dependency/update/deleted");

    /**
     * Group keys share the "project/group/" prefix. Each update key ends in the single field it
     * covers, such as name or parentId.
     */
    public static final PermissionKey GROUP_CREATE = PermissionKey.create("project/group/create");
    public static final PermissionKey GROUP_UPDATE_ARCHIVED = PermissionKey.create("project/group/update/archived");
    public static final PermissionKey GROUP_UPDATE_DELETED = PermissionKey.create("project/group/update/deleted");
    public static final PermissionKey GROUP_UPDATE_NAME = PermissionKey.create("project/group/update/name");
    public static final PermissionKey GROUP_UPDATE_PARENT_ID = PermissionKey.create("project/group/update/parentId");
    public static final PermissionKey GROUP_UPDATE_POSITION = PermissionKey.create("project/group/update/position");
    public static final PermissionKey GROUP_UPDATE_STYLE = PermissionKey.create("project/group/update/style");

    /**
     * Project-level keys sit directly under "project/update/". Member changes are split by action
     * into add, remove and permission group updates.
     */
    public static final PermissionKey PROJECT_UPDATE_ARCHIVED = PermissionKey.create("project/update/archived");
    public static final PermissionKey PROJECT_UPDATE_DELETED = PermissionKey.create("project/update/deleted");
    /**
     * The paths of this key and the next one name the default permission group, which the constant
     * names leave out.
     */
    public static final PermissionKey PROJECT_UPDATE_GROUP_ADD_MEMBERS = PermissionKey.create("project/update/defaultPermissionGroupAddMembers");
    public static final PermissionKey PROJECT_UPDATE_GROUP_DELETE_ENTITIES = PermissionKey.create("project/update/defaultPermissionGroupDeleteEntities");
    public static final PermissionKey PROJECT_UPDATE_MEMBERS_ADD = PermissionKey.create("project/update/members/add");
    public static final PermissionKey PROJECT_UPDATE_MEMBERS_REMOVE = PermissionKey.create("project/update/members/remove");
    public static final PermissionKey PROJECT_UPDATE_MEMBERS_UPDATE_PERMISSION = PermissionKey.create("project/update/members/update/permissionGroup");
    public static final PermissionKey PROJECT_UPDATE_NAME = PermissionKey.create("project/update/name");
    public static final PermissionKey PROJECT_UPDATE_VISIBILITY = PermissionKey.create("project/update/visibility");

    /**
     * Reminder keys have the same shape as the task keys: one create key plus one update key per
     * field under "project/reminder/update/".
     */
    public static final PermissionKey REMINDER_CREATE = PermissionKey.create("project/reminder/create");
    public static final PermissionKey REMINDER_UPDATE_DELETED = PermissionKey.create("project/reminder/update/deleted");
    public static final PermissionKey REMINDER_UPDATE_NOTES = PermissionKey.create("project/reminder/update/notes");
    public static final PermissionKey REMINDER_UPDATE_REMINDAT = PermissionKey.create("project/reminder/update/remindAt");

    /**
     * Task keys form the largest set. List-valued fields (assigned, attachments, comments,
     * followers, subtasks, tags) get separate add and remove keys. Subtasks also get update keys
     * for list position, name and status.
     */
    public static final PermissionKey TASK_CREATE = PermissionKey.create("project/task/create");
    /**
     * Besides create, duplicate is the only task key not under the "project/task/update/" path.
     */
    public static final PermissionKey TASK_DUPLICATE = PermissionKey.create("project/task/duplicate");
    public static final PermissionKey TASK_UPDATE_ASSIGNED_ADD = PermissionKey.create("project/task/update/assigned/add");
    public static final PermissionKey TASK_UPDATE_ASSIGNED_REMOVE = PermissionKey.create("project/task/update/assigned/remove");
    public static final PermissionKey TASK_UPDATE_ATTACHMENTS_ADD = PermissionKey.create("project/task/update/attachments/add");
    public static final PermissionKey TASK_UPDATE_ATTACHMENTS_REMOVE = PermissionKey.create("project/task/update/attachments/remove");
    public static final PermissionKey TASK_UPDATE_COMMENTS_ADD = PermissionKey.create("project/task/update/comments/add");
    public static final PermissionKey TASK_UPDATE_COMMENTS_REMOVE = PermissionKey.create("project/task/update/comments/remove");
    public static final PermissionKey TASK_UPDATE_DELETED = PermissionKey.create("project/task/update/deleted");
    public static final PermissionKey TASK_UPDATE_DUE_AT = PermissionKey.create("project/task/update/dueAt");
    public static final PermissionKey TASK_UPDATE_EFFORT = PermissionKey.create("project/task/update/effort");
    public static final PermissionKey TASK_UPDATE_FOLLOWERS_ADD = PermissionKey.create("project/task/update/followers/add");
    public static final PermissionKey TASK_UPDATE_FOLLOWERS_REMOVE = PermissionKey.create("project/task/update/followers/remove");
    public static final PermissionKey TASK_UPDATE_GROUP_ID = PermissionKey.create("project/task/update/groupId");
    public static final PermissionKey TASK_UPDATE_IMPORTANCE = PermissionKey.create("project/task/update/importance");
    public static final PermissionKey TASK_UPDATE_URGENCY = PermissionKey.create("project/task/update/urgency");
    public static final PermissionKey TASK_UPDATE_NAME = PermissionKey.create("project/task/update/name");
    public static final PermissionKey TASK_UPDATE_NOTES = PermissionKey.create("project/task/update/notes");
    public static final PermissionKey TASK_UPDATE_PERCENT_COMPLETE = PermissionKey.create("project/task/update/percentComplete");
    public static final PermissionKey TASK_UPDATE_POSITION = PermissionKey.create("project/task/update/position");
    public static final PermissionKey TASK_UPDATE_PROJECT_ID = PermissionKey.create("project/task/update/projectId");
    public static final PermissionKey TASK_UPDATE_PROJECT_LIST_POSITION = PermissionKey.create("project/task/update/projectListPosition");
    public static final PermissionKey TASK_UPDATE_REPEATS = PermissionKey.create("project/task/update/repeats");
    public static final PermissionKey TASK_UPDATE_SCHEDULE_LIST_POSITION = PermissionKey.create("project/task/update/scheduleListPosition");
    public static final PermissionKey TASK_UPDATE_START_AT = PermissionKey.create("project/task/update/startAt");
    public static final PermissionKey TASK_UPDATE_STATUS = PermissionKey.create("project/task/update/status");
    public static final PermissionKey TASK_UPDATE_SUBTASKS_ADD = PermissionKey.create("project/task/update/subtasks/add");
    public static final PermissionKey TASK_UPDATE_SUBTASKS_REMOVE = PermissionKey.create("project/task/update/subtasks/remove");
    public static final PermissionKey TASK_UPDATE_SUBTASKS_UPDATE_LIST_POSITION = PermissionKey.create("project/task/update/subtasks/update/listPosition");
    public static final PermissionKey TASK_UPDATE_SUBTASKS_UPDATE_NAME = PermissionKey.create("project/task/update/subtasks/update/name");
    public static final PermissionKey TASK_UPDATE_SUBTASKS_UPDATE_STATUS = PermissionKey.create("project/task/update/subtasks/update/status");
    public static final PermissionKey TASK_UPDATE_TAGS_ADD = PermissionKey.create("project/task/update/tags/add");
    public static final PermissionKey TASK_UPDATE_TAGS_REMOVE = PermissionKey.create("project/task/update/tags/remove");

    /**
     * Returns the value stored for the first present key in the chain key, key.reduce(),
     * key.reduce().reduce() and so on, so a more specific stored entry always wins over one
     * reached by reducing. The chain stops only when a key is found or canReduce() returns false,
     * so reduce must not lead back to an absent key that still reports canReduce(). Each step adds
     * a stack frame.
     */
    public final Permission forKey(final PermissionKey key) {
        // The code checks containsKey rather than testing get for null, so a key stored with a
        // null value returns null here instead of falling back.
        if (containsKey(key)) {
            return get(key);
        } else if (key.canReduce()) {
            return forKey(key.reduce());
        } else {
            // Reached when no key in the chain is stored, including on an empty map, so an unknown
            // key resolves to a denying Permission rather than null.
            return Permission.no();
        }
    }
}
