/*
 * Pairs a GroupModel with a start and end time, and exposes the wrapped group's id and style. It
 * orders wrappers by the wrapped group's name. Patch types are mapped the same way GroupModel
 * does, but all three of its apply hooks are empty.
 */
package com.norlatro.model.database;

import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.patch.Patch;
import com.norlatro.model.patch.type.GroupPatchType;
import com.norlatro.model.patch.type.IPatchType;
import com.norlatro.model.theme.ITaskStyle;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class GroupModelWrapper extends SyncableModel implements Comparable<GroupModelWrapper> {
    private GroupModel model;
    private DateTime startTime;
    private DateTime endTime;

    /**
     * Keeps the given references as they are; the model must be non-null for getId, getStyle and
     * compareTo to work.
     */
    public GroupModelWrapper(final GroupModel model, final DateTime startTime, final DateTime endTime) {
        this.model = model;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public int compareTo(final GroupModelWrapper another) {
        // Same case-insensitive name ordering as GroupModel.compareTo, applied to the wrapped
        // groups.
        return model.getName().compareToIgnoreCase(another.model.getName());
    }

    public GroupModel get() {
        return model;
    }

    @Override
    public Id getId() {
        return model.getId();
    }

    /**
     * Returns the wrapped group's own style, with no parent inheritance, because no group map is
     * available here.
     */
    public ITaskStyle getStyle() {
        return model.getStyle();
    }

    @Override
    protected EntityType type() {
        return EntityType.GROUP;
    }

    @Override
    public List<IPatchType> patchTypes(final List<Patch> list) {
        // Same mapping as GroupModel.patchTypes: one entry per patch, and an empty list for null.
        List<IPatchType> types = new ArrayList<>();
        if (list != null) {
            for (Patch patch : list) {
                types.add(GroupPatchType.get(patch));
            }
        }
        return types;
    }

    @Override
    protected void applyPatchAdd(final Patch patch) throws RuntimeException {
        // nothing to do
    }

    @Override
    protected void applyPatchRemove(final Patch patch) throws RuntimeException {
        // nothing to do
    }

    @Override
    protected void applyPatchUpdate(final Patch patch) throws RuntimeException {
        // nothing to do
    }

    public DateTime getStartTime() {
        return startTime;
    }

    public DateTime getEndTime() {
        return endTime;
    }
}
