/*
 * Maps a Patch to the audit field it edits. get tries createdAt, createdBy, deleted, deletedAt,
 * deletedBy and version in that order and returns the first match; a null patch or no match gives
 * UNKNOWN.
 */
package com.norlatro.model.patch.type;

import com.norlatro.model.patch.Patch;

public enum BasePatchType implements IPatchType
{
    CREATED_AT, CREATED_BY, DELETED, DELETED_AT, DELETED_BY, VERSION, UNKNOWN;

    public static final BasePatchType get( Patch patch )
    {
        return patch == null ? UNKNOWN :
               patch.editsField( "createdAt" ) ? CREATED_AT :
               patch.editsField( "createdBy" ) ? CREATED_BY :
               patch.editsField( "deleted" ) ? DELETED :
               patch.editsField( "deletedAt" ) ? DELETED_AT :
               patch.editsField( "deletedBy" ) ? DELETED_BY :
               patch.editsField( "version" ) ? VERSION : UNKNOWN;
    }
}
