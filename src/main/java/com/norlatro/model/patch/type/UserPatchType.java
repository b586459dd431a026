/*
 * Classifies a user Patch by the settings field it edits. It walks a fixed chain of editsField
 * checks and returns the first that matches, or UNKNOWN for a null or unmatched patch.
 */
package com.norlatro.model.patch.type;

import com.norlatro.model.patch.Patch;

public enum UserPatchType implements IPatchType
{
    ACCOUNT_TYPE, AVATAR_PALETTE, AVATAR_URL, COMPLETE_TASK_BEHAVIOUR, CONTACTS, DEFAULT_PERMISSIONS, FEATURES, FULL_NAME,
        PROJECT_SETTINGS, TAGS, TIME_ZONE, WEEK_START_DAY, THEME, PROJECT_SETTINGS_2, UNKNOWN;

    public static final UserPatchType get( Patch patch )
    {

        return patch == null ? UNKNOWN
               : patch.editsField("accountType") ? ACCOUNT_TYPE :
               patch.editsField("avatarPalette") ? AVATAR_PALETTE :
               patch.editsField("avatarUrl") ? AVATAR_URL :
               patch.editsField("completeTaskBehaviour") ? COMPLETE_TASK_BEHAVIOUR :
               patch.editsField("fullname") ? FULL_NAME :
               patch.editsField("projectSettings") ? PROJECT_SETTINGS :
               patch.editsField("timezone") ? TIME_ZONE :
               patch.editsField("weekStartDay") ? WEEK_START_DAY :
               patch.editsField("theme") ? THEME :
               patch.editsField("projectSettings2", "_p0", "theme") ? PROJECT_SETTINGS_2: UNKNOWN;
    }
}
