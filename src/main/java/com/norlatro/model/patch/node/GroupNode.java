/*
 * Key strings for a group. ARCHIVED, ARCHIVED_AT and ARCHIVED_BY use the same strings as
 * ProjectNode, and "listPosition" equals TaskNode.SCHEDULE_LIST_POSITION.
 */
package com.norlatro.model.patch.node;

public interface GroupNode {
    public static final String NAME = "name";
    public static final String PARENT_ID = "parentId";
    public static final String LIST_POSITION = "listPosition";
    public static final String ARCHIVED = "archived";
    public static final String ARCHIVED_AT = "archivedAt";
    public static final String ARCHIVED_BY = "archivedBy";
    public static final String PROJECT_ID = "projectId";
    public static final String POSITION = "position";
    public static final String STYLE = "style";
}
