/*
 * Classifies a group Patch into one constant per edited field. get runs a fixed chain of
 * editsField checks and returns the first that matches, so a patch touching several fields reports
 * only the earliest in the chain. A null or unmatched patch gives UNKNOWN.
 */
package com.norlatro.model.patch.type;

import com.norlatro.model.patch.Patch;

public enum GroupPatchType implements IPatchType
{
    ARCHIVED, ARCHIVED_AT, ARCHIVED_BY, LIST_POSITION, NAME, PARENT_ID, POSITION, PROJECT_ID, STYLE, UNKNOWN;

    public static final GroupPatchType get( Patch patch )
    {
        return patch == null ? UNKNOWN : patch.editsField("archived") ? ARCHIVED :
               patch.editsField("archivedAt") ? ARCHIVED_AT :
               patch.editsField("archivedBy") ? ARCHIVED_BY :
               patch.editsField("listPosition") ? LIST_POSITION :
               patch.editsField("name") ? NAME :
               patch.editsField("parentId") ? PARENT_ID :
               patch.editsField("position") ? POSITION :
               patch.editsField("projectId") ? PROJECT_ID :
               patch.editsField("style") ? STYLE : UNKNOWN;
    }
}
