/*
 * Classifies a dependency Patch by the field it edits, testing projectId, then predecessorTaskId,
 * then successorTaskId. The first hit wins, and a null or unmatched patch gives UNKNOWN.
 */
package com.norlatro.model.patch.type;

import com.norlatro.model.patch.Patch;

public enum DependencyPatchType implements IPatchType
{
    PREDECESSOR_TASK_ID, PROJECT_ID, SUCCESSOR_TASK_ID, UNKNOWN;

    public static final DependencyPatchType get( Patch patch )
    {
        return patch == null ? UNKNOWN : patch.editsField( "projectId" ) ? PROJECT_ID :
               patch.editsField( "predecessorTaskId" ) ? PREDECESSOR_TASK_ID :
               patch.editsField( "successorTaskId" ) ? SUCCESSOR_TASK_ID : UNKNOWN;
    }
}
