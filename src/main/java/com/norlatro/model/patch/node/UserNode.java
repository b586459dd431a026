/*
 * Key strings for a user. CONTACTS and TAGS are the keys UserModelPatchHelper checks to send add
 * and remove patches to those lists.
 */
package com.norlatro.model.patch.node;

public interface UserNode {
    /**
     * "fullname" and, below, "timezone" are all lower case, unlike the camel-case keys around
     * them.
     */
    public static final String FULL_NAME = "fullname";
    public static final String AVATAR_URL = "avatarUrl";
    public static final String AVATAR_PALETTE = "avatarPalette";
    public static final String ACCOUNT_TYPE = "accountType";
    public static final String FEATURES = "features";
    public static final String WEEK_START_DAY = "weekStartDay";
    public static final String PROJECT_SETTINGS = "projectSettings";
    public static final String PROJECT_SETTINGS_2 = "projectSettings2";
    public static final String COMPLETE_TASK_BEHAVIOUR = "completeTaskBehaviour";
    public static final String CONTACTS = "contacts";
    public static final String DEFAULT_PERMISSIONS = "defaultPermissions";
    public static final String TIME_ZONE = "timezone";
    public static final String THEME = "theme";
    public static final String TAGS = "tags";
}
