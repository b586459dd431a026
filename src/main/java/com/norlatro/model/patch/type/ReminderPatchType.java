/*
 * Classifies a reminder Patch by its edited field, trying taskId, userId, remindAt and notes in
 * that order. The first match returns, and a null or unmatched patch yields UNKNOWN.
 */
package com.norlatro.model.patch.type;

import com.norlatro.model.patch.Patch;

public enum ReminderPatchType implements IPatchType
{
    NOTES, REMIND_AT, TASK_ID, USER_ID, UNKNOWN;

    public static final ReminderPatchType get( Patch patch )
    {
        return patch == null ? UNKNOWN :
               patch.editsField( "taskId" ) ? TASK_ID :
               patch.editsField( "userId" ) ? USER_ID :
               patch.editsField( "remindAt" ) ? REMIND_AT :
               patch.editsField( "notes" ) ? NOTES : UNKNOWN;
    }
}
