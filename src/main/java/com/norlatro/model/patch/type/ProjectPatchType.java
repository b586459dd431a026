/*
 * Classifies a project Patch by the field it edits, so callers can react to one kind of project
 * change.
 */
package com.norlatro.model.patch.type;

import com.norlatro.model.patch.Patch;

public enum ProjectPatchType implements IPatchType
{
    ARCHIVED, ARCHIVED_AT, ARCHIVED_BY, DEFAULT_PERMISSION_GROUP_ADD_MEMBERS,
        DEFAULT_PERMISSION_GROUP_DELETE_ENTITIES, DOWNLOADED, MEMBERS, MEMBERS_LIMIT, NAME, OWNER_USER_ID, PERMISSIONS,
        TYPE, VISIBILITY, UNKNOWN;

    public static final ProjectPatchType get( Patch patch )
    {
        // When a patch edits several fields, order decides the result, because the first
        // editsField hit returns. Members are matched with editsFieldCategory, which is tested
        // last, so any of the single-field checks above takes precedence over a members edit.
        return patch == null ? UNKNOWN : patch.editsField( "archived" ) ? ARCHIVED :
               patch.editsField( "archivedAt" ) ? ARCHIVED_AT :
               patch.editsField( "archivedBy" ) ? ARCHIVED_BY :
               patch.editsField( "defaultPermissionGroupAddMembers" ) ? DEFAULT_PERMISSION_GROUP_ADD_MEMBERS :
               patch.editsField( "defaultPermissionGroupDeleteEntities" ) ?
                       DEFAULT_PERMISSION_GROUP_DELETE_ENTITIES :
               patch.editsField( "visibility" ) ? VISIBILITY :
               patch.editsField( "type" ) ? TYPE :
               patch.editsField( "permissions" ) ? PERMISSIONS :
               patch.editsField( "membersLimit" ) ? MEMBERS_LIMIT :
               patch.editsField( "name" ) ? NAME :
               patch.editsFieldCategory( "members" ) ? MEMBERS : UNKNOWN;

    }
}
