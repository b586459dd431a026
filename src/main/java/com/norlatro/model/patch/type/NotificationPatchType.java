/*
 * Turns a notification Patch into the constant for the field it edits, checking data, dismissed,
 * text, timestamp, type and userId in that order. The first match wins; a null patch or no match
 * gives UNKNOWN.
 */
package com.norlatro.model.patch.type;

import com.norlatro.model.patch.Patch;

public enum NotificationPatchType implements IPatchType
{
    DATA, DISMISSED, TEXT, TIMESTAMP, TYPE, USER_ID, UNKNOWN;

    public static final NotificationPatchType get( Patch patch )
    {
        return patch == null ? UNKNOWN : patch.editsField("data") ? DATA :
               patch.editsField("dismissed") ? DISMISSED :
               patch.editsField("text") ? TEXT :
               patch.editsField("timestamp") ? TIMESTAMP :
               patch.editsField("type") ? TYPE :
               patch.editsField("userId") ? USER_ID : UNKNOWN;
    }
}
