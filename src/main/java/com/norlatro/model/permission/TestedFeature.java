/*
 * Enumerates features, each tied to an Android string resource id for its display name, for use
 * only inside this package. The constants are grouped by area with comments. The constructor
 * stores the id, and nameResId hands it back.
 */
package com.norlatro.model.permission;

import com.norlatro.app.R;

enum TestedFeature {

    // Projects
    EDIT_PROJECT_NAME(R.string.feature_edit_project_name),
    EDIT_PROJECT_MEMBER_PERMISSION_GROUP(R.string.feature_edit_project_member_permission_group),
    EDIT_PROJECT_ADD_MEMBER(R.string.feature_edit_project_add_member),

    // Groups
    CREATE_GROUP(R.string.feature_create_groups),
    EDIT_GROUP_ARCHIVED(R.string.feature_edit_group_archived),
    EDIT_GROUP_DELETED(R.string.feature_edit_group_deleted),
    EDIT_GROUP_NAME(R.string.feature_edit_group_name),
    EDIT_GROUP_PARENT_ID(R.string.feature_edit_group_parent_id),
    EDIT_GROUP_POSITION(R.string.feature_edit_group_position),
    EDIT_GROUP_STYLE(R.string.feature_edit_group_style),

    // Tasks
    CREATE_TASK(R.string.feature_create_task),
    DELETE_TASK(R.string.feature_delete_task),

    // Task Properties
    TASK_NAME(R.string.feature_task_name),
    COVER_IMAGE(R.string.feature_cover_image),
    IMPORTANCE(R.string.feature_importance),
    URGENCY(R.string.feature_urgency),
    STATUS(R.string.feature_status),
    EFFORT(R.string.feature_effort),
    START_AT(R.string.feature_start_at),
    DUE_AT(R.string.feature_due_at),
    REPEATS(R.string.feature_repeats),
    ASSIGNED(R.string.feature_assigned),
    TAGS(R.string.feature_tags),
    ATTACHMENTS(R.string.feature_attachments),
    COMMENTS(R.string.feature_comments),
    REMINDERS(R.string.feature_reminders),
    CHECKLIST(R.string.feature_checklist),
    NOTES(R.string.feature_notes),
    /**
     * This constant's name and its resource name differ: REORDER_TASKS uses the list-position
     * string.
     */
    REORDER_TASKS(R.string.feature_list_position),

    // Misc
    SET_THEME(R.string.feature_set_theme),
    /**
     * The lone semicolon ends the constant list, so a new feature can be added above it with a
     * trailing comma without editing the previous line.
     */
    ;

    /**
     * Holds an R.string id, not text. It becomes a display name only through a getString call on a
     * Context or Resources.
     */
    private final int nameResId;

    TestedFeature(final int nameResId) {
        this.nameResId = nameResId;
    }

    int nameResId() {
        return nameResId;
    }
}
