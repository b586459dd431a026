/*
 * Feature flags for an account, held as a String-to-Object map keyed by the constant names below.
 * Every can* query except canTask, and also hasPrioritySupport, returns true only when the key is
 * present, its value is non-null and that value unboxes to true. The two limit getters read an
 * Integer count or fall back to a large default. The query methods are marked @JsonIgnore so
 * Jackson does not treat them as properties of the map.
 */
package com.norlatro.model.permission;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashMap;

public final class Features extends HashMap<String, Object>
{
    /**
     * Each constant is both the map key and its own name, so a lookup succeeds only if the map was
     * filled with exactly these strings.
     */
    public static final String ASSIGNMENT = "ASSIGNMENT";
    public static final String EMAIL_INBOX_TASKS = "EMAIL_INBOX_TASKS";
    public static final String ATTACHMENTS = "ATTACHMENTS";
    public static final String COMMENTS = "COMMENTS";
    public static final String COVER_IMAGES = "COVER_IMAGES";
    public static final String DEPENDENCIES = "DEPENDENCIES";
    public static final String EVERNOTE = "EVERNOTE";
    public static final String EXPORTERS = "EXPORTERS";
    public static final String MOVE_AND_DUPLICATE = "MOVE_AND_DUPLICATE";
    public static final String PERMISSIONS = "PERMISSIONS";
    public static final String PRIORITY_SUPPORT = "PRIORITY_SUPPORT";
    public static final String PROJECT_COUNT_LIMIT = "PROJECT_COUNT_LIMIT";
    public static final String PROJECT_MEMBERS_LIMIT = "PROJECT_MEMBERS_LIMIT";
    public static final String GOOGLE_CALENDAR = "GOOGLE_CALENDAR";
    public static final String GOOGLE_TASKS = "GOOGLE_TASKS";
    public static final String REMINDERS = "REMINDERS";
    public static final String REQUEST_UPDATE = "REQUEST_UPDATE";
    public static final String SCHEDULE = "SCHEDULE";
    public static final String SEARCH = "SEARCH";
    public static final String SUBTASKS = "SUBTASKS";
    public static final String TEMPLATES = "TEMPLATES";
    public static final String WATCHING = "WATCHING";
    public static final String THEMES = "THEMES";

    /**
     * The cast to boolean unboxes the stored Object, so a value that is not a Boolean throws
     * ClassCastException rather than reading as false. A missing key or null value short-circuits
     * to false before the cast.
     */
    @JsonIgnore public boolean canAddAttachments(){
        return containsKey(ATTACHMENTS) && get(ATTACHMENTS) != null && (boolean) get(ATTACHMENTS);
    }

    @JsonIgnore public boolean canAddComments(){
        return containsKey(COMMENTS) && get(COMMENTS) != null && (boolean) get(COMMENTS);
    }

    @JsonIgnore public boolean canAddDependencies(){
        return containsKey(DEPENDENCIES) && get(DEPENDENCIES) != null && (boolean) get(DEPENDENCIES);
    }

    @JsonIgnore public boolean canAddReminders(){
        return containsKey(REMINDERS) && get(REMINDERS) != null && (boolean) get(REMINDERS);
    }

    @JsonIgnore public boolean canAddSubtasks(){
        return containsKey(SUBTASKS) && get(SUBTASKS) != null && (boolean) get(SUBTASKS);
    }

    @JsonIgnore public boolean canAssign(){
        return containsKey(ASSIGNMENT) && get(ASSIGNMENT) != null && (boolean) get(ASSIGNMENT);
    }

    @JsonIgnore
    public boolean canEditCoverImages() {
        return containsKey(COVER_IMAGES) && get(COVER_IMAGES) != null && (boolean) get(COVER_IMAGES);
    }

    @JsonIgnore public boolean canEditTemplates(){
        return containsKey(TEMPLATES) && get(TEMPLATES) != null && (boolean) get(TEMPLATES);
    }

    @JsonIgnore public boolean canEmailInboxTasks(){
        return containsKey(EMAIL_INBOX_TASKS) && get(EMAIL_INBOX_TASKS) != null && (boolean) get(EMAIL_INBOX_TASKS);
    }

    @JsonIgnore public boolean canExport(){
        return containsKey(EXPORTERS) && get(EXPORTERS) != null && (boolean) get(EXPORTERS);
    }

    @JsonIgnore
    public boolean canMoveAndCopy() {

        return containsKey(MOVE_AND_DUPLICATE) && get(MOVE_AND_DUPLICATE) != null && (boolean)get(MOVE_AND_DUPLICATE);
    }

    @JsonIgnore
    public boolean canRequestUpdates() {
        return containsKey(REQUEST_UPDATE) && get(REQUEST_UPDATE) != null && (boolean) get(REQUEST_UPDATE);
    }

    @JsonIgnore public boolean canSchedule(){
        return containsKey(SCHEDULE) && get(SCHEDULE) != null && (boolean) get(SCHEDULE);
    }

    @JsonIgnore public boolean canSearch(){
        return containsKey(SEARCH) && get(SEARCH) != null && (boolean) get(SEARCH);
    }

    @JsonIgnore public boolean canSetPermissions(){
        return containsKey(PERMISSIONS) && get(PERMISSIONS) != null && (boolean) get(PERMISSIONS);
    }

    @JsonIgnore public boolean canSetThemes(){
        return containsKey(THEMES) && get(THEMES) != null && (boolean) get(THEMES);
    }

    @JsonIgnore public boolean canSyncEvernote(){
        return containsKey(EVERNOTE) && get(EVERNOTE) != null && (boolean) get(EVERNOTE);
    }

    /**
     * Ignores the map: tasks are allowed for every Features instance, whatever its entries.
     */
    @JsonIgnore public boolean canTask(){
        return true;
    }

    @JsonIgnore public boolean canUseGoogleCalendar(){
        return containsKey(GOOGLE_CALENDAR) && get(GOOGLE_CALENDAR) != null && (boolean) get(GOOGLE_CALENDAR);
    }

    @JsonIgnore public boolean canUseGoogleTasks(){
        return containsKey(GOOGLE_TASKS) && get(GOOGLE_TASKS) != null && (boolean) get(GOOGLE_TASKS);
    }

    @JsonIgnore
    public boolean canWatchTask() {
        return containsKey(WATCHING) && get(WATCHING) != null && (boolean) get(WATCHING);
    }

    /**
     * The stored count must be an Integer because of the (int) cast; a Long or any other type
     * throws ClassCastException. A missing or null entry gives 99999999, so an empty map reports
     * 99999999 members allowed, while a map holding 5 reports 5.
     */
    @JsonIgnore public long getMembersLimit(){
        return containsKey(PROJECT_MEMBERS_LIMIT) && get(PROJECT_MEMBERS_LIMIT) != null ? (int) get(PROJECT_MEMBERS_LIMIT) : 99999999L;
    }

    /**
     * Applies the same rule as getMembersLimit to the number of projects.
     */
    @JsonIgnore public long getProjectLimit(){
        return containsKey(PROJECT_COUNT_LIMIT) && get(PROJECT_COUNT_LIMIT) != null ? (int) get(PROJECT_COUNT_LIMIT) : 99999999L;
    }

    /**
     * Uses the same presence, non-null and Boolean checks as the can* queries.
     */
    @JsonIgnore public boolean hasPrioritySupport(){
        return containsKey(PRIORITY_SUPPORT) && get(PRIORITY_SUPPORT) != null && (boolean) get(PRIORITY_SUPPORT);
    }
}
