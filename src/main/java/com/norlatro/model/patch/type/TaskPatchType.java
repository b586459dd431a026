/*
 * Classifies a task Patch into the constant for the part of the task it edits. get runs one
 * conditional chain of plain field checks, nested path checks and array checks for subtasks and
 * tags. The first test that holds decides the result, so a patch touching several parts yields
 * only the earliest.
 */
package com.norlatro.model.patch.type;

import com.norlatro.model.patch.Patch;

public enum TaskPatchType implements IPatchType
{
    ASSIGNED, ATTACHMENTS, COMMENTS, COMPLETED_AT, COVER_IMAGE, DUE_AT, FOLLOWERS, GROUP_ID, IMPORTANCE, NAME, NOTES,
        PERCENT_COMPLETE, POSITION, PROJECT_ID, PROJECT_LIST_POSITION, REPEATS, SCHEDULE, SIZE, START_AT, STATUS,
        SUBTASKS, TAGS, URGENCY, URGENT_LIST_POSITION, SCHEDULE_LIST_POSITION, SCHEDULE_DUE_AT_LIST_POSITION, UNKNOWN,
        type;

    public static final TaskPatchType get( Patch patch )
    {
        return patch == null ? UNKNOWN :
               patch.editsField("assigned", "_p0")? ASSIGNED :
               patch.editsField("attachments", "_p0")? ATTACHMENTS :
               patch.editsField("completedAt")? COMPLETED_AT :
               patch.editsField("coverImage")? COVER_IMAGE :
               patch.editsField("dueAt")? DUE_AT :
               patch.editsField("groupId")? GROUP_ID :
               patch.editsField("importance")? IMPORTANCE :
               patch.editsField("name")? NAME :
               patch.editsField("notes")? NOTES :
               patch.editsField("percentComplete")? PERCENT_COMPLETE :
               patch.editsField("position")? POSITION :
               patch.editsField("projectId")? PROJECT_ID :
               patch.editsField("projectListPosition")? PROJECT_LIST_POSITION :
               patch.editsField("repeats")? REPEATS :
               patch.editsField("schedule", "_p0")? SCHEDULE :
               patch.editsField("schedule", "_p0", "dueAtListPosition")? SCHEDULE_DUE_AT_LIST_POSITION :
               patch.editsField("schedule", "_p0", "listPosition")? SCHEDULE_LIST_POSITION :
               patch.editsField("size")? SIZE :
               patch.editsField("startAt")? START_AT :
               patch.editsField("status")? STATUS :
               patch.editsObjectArray("subtasks") || patch.expandsArray("subtasks")? SUBTASKS :
               patch.editsValueArray("tags") || patch.expandsArray("tags")? TAGS :
               patch.editsField("urgency")? URGENCY :
               patch.editsField("urgencyListPosition")? URGENT_LIST_POSITION : UNKNOWN;
    }
}
