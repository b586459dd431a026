/*
 * Key strings for a project. Most strings equal their constant's camel-case name, and MEMBERS and
 * PERMISSIONS name nested entries.
 */
package com.norlatro.model.patch.node;

public interface ProjectNode {
    public static final String NAME = "name";
    public static final String OWNER_USER_ID = "ownerUserId";
    public static final String VISIBILITY = "visibility";
    public static final String ARCHIVED = "archived";
    public static final String ARCHIVED_AT = "archivedAt";
    public static final String ARCHIVED_BY = "archivedBy";
    public static final String MEMBERS = "members";
    public static final String PERMISSIONS = "permissions";
    public static final String MEMBERS_LIMIT = "membersLimit";
    /**
     * This key is snake case, "is_downloaded", unlike every other key here, so code matching raw
     * keys must use that exact string.
     */
    public static final String DOWNLOADED = "is_downloaded";
    public static final String TYPE = "type";
    public static final String DEFAULT_PERMISSION_GROUP_DELETE_ENTITIES = "defaultPermissionGroupDeleteEntities";
    public static final String DEFAULT_PERMISSION_GROUP_ADD_MEMBERS = "defaultPermissionGroupAddMembers";
}
