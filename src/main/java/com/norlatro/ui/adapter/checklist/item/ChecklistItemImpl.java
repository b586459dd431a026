/*
 * Base for checklist items: it builds them from subtasks and defines their identity and ordering.
 * Equality goes by id against any ChecklistItem, the hash comes from the stored hashedId, and
 * ordering follows the subtasks' own comparison.
 */
package com.norlatro.ui.adapter.checklist.item;

import android.os.Parcelable;

import com.norlatro.model.Id;
import com.norlatro.model.task.Subtask;
import com.norlatro.model.task.Subtasks;
import com.norlatro.utility.ListUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class ChecklistItemImpl implements Parcelable, ChecklistItem
{

    @Override
    public final boolean equals( Object o )
    {
        return o instanceof ChecklistItem && id().equals( ( (ChecklistItem) o ).id() );
    }

    @Override
    public final int hashCode()
    {
        // create stores id.hashCode() as hashedId, so this cast returns that int unchanged; for
        // example, a hash of -5 is kept as -5L and cast back to -5.
        return (int) hashedId();
    }

    @Override
    public int compareTo( ChecklistItem other )
    {
        return subtask().compareTo( other.subtask() );
    }

    public static Builder builder()
    {
        return new AutoParcel_ChecklistItemImpl.Builder();
    }

    public static ChecklistItem create( Subtask subtask )
    {
        // The item keeps subtask.copy() rather than the caller's instance, and takes its hashedId
        // from the subtask's id.
        Id id = subtask.id();
        return builder()
                .hashedId( id.hashCode() )
                .id( id )
                .subtask( subtask.copy() )
                .build();
    }

    public static List<ChecklistItem> fromSubtasks( Subtasks subtasks )
    {
        List<ChecklistItem> items;

        // A null Subtasks yields an empty list instead of failing.
        if( subtasks == null ) {
            items = ListUtils.immutable( new ArrayList<ChecklistItem>() );
        } else {
            items = new ArrayList<>( subtasks.size() );
            for( Subtask subtask : subtasks ) {
                items.add( create( subtask ) );
            }
            items = ListUtils.immutable( items );
        }

        return items;
    }

    public abstract Builder toBuilder();


    public abstract static class Builder
    {


        public abstract Builder hashedId( long hashedId );

        public abstract Builder id( Id id );

        public abstract Builder subtask( Subtask subtask );

        public abstract ChecklistItemImpl build();
    }
}
