/*
 * Abstract syncable model that every subclass must give a parent Id and a name.
 */
package com.norlatro.model.database.converter;

import com.norlatro.model.Id;
import com.norlatro.model.database.SyncableModel;

public abstract class ChildModel extends SyncableModel {
    public abstract Id getParentId();
    public abstract String getName();
}
