/*
 * Holds a task's assigned users and mirrors every editor change as a patch on the owning task
 * model. Entries are keyed by userId: get, has and the editor's add and remove all match on it,
 * and the patch placeholders address entries the same way. resolve compares a chosen set of user
 * ids with the current list and sends each difference through remove or add, so every change gets
 * its own patch. commit passes the queued patches to the parent.
 */
package com.norlatro.model.task;

import android.support.annotation.NonNull;

import com.norlatro.model.Id;
import com.norlatro.model.MatchObject;
import com.norlatro.model.Placeholder;
import com.norlatro.model.collections.BaseWrapper;
import com.norlatro.model.collections.Editor;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.patch.Patch;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Assignments extends BaseWrapper<Assignment, TaskModel, List<Assignment>> {

    @JsonCreator
    public Assignments(List<Assignment> collection) {
        // A null list from JSON becomes an empty mutable list; "assigned" is the field name used
        // for patch paths and for matching incoming patches.
        super(collection == null ? new ArrayList<Assignment>() : collection, "assigned");
    }

    @Override
    protected Assignment buildUpdateModel(Patch patch, Assignment model) {
        // Applies an incoming patch on byUserId or userId to a copy of the entry, deserializing an
        // Id with the parent's mapper. Any other patch yields null, and a parent must be attached.
        if (patch.editsField(name(), "_p0", Assignment.BY_USER_ID)) {
            return model.toBuilder().byUserId(patch.valueAs(
                    parent.get().mapper(),
                    Id.class)).build();
        } else if (patch.editsField(name(), "_p0", Assignment.USER_ID)) {
            return model.toBuilder().userId(patch.valueAs(
                    parent.get().mapper(),
                    Id.class)).build();
        }
        return null;
    }

    @Override
    protected Assignment createNewModel(Patch patch) throws JsonProcessingException {
        // The patch's value tree becomes a complete Assignment.
        return parent.get().mapper().treeToValue(
                patch.value(),
                Assignment.class);
    }

    @Override
    public Assignment get(Id userId) {
        // A null or empty id matches nothing; the first entry with an equal userId wins.
        if (userId == null || userId.isEmpty()) {
            return null;
        }
        for (Assignment a : this) {
            if (a.userId().equals(userId)) {
                return a;
            }
        }
        return null;
    }

    @Override
    public boolean has(Id userId) {
        if (userId == null || userId.isEmpty()) {
            return false;
        }
        for (Assignment a : this) {
            if (a.userId().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public AssignmentEditor edit() {
        return new AssignmentEditor();
    }

    @JsonIgnore
    public List<Id> extractIds() {
        List<Id> ids = new ArrayList<>();
        for (Assignment a : this) {
            Id assignedId = a.userId();
            if (!ids.contains(assignedId)) {
                ids.add(assignedId);
            }
        }
        return ids;
    }

    /**
     * Removes the entry from the list only and queues no patch, unlike AssignmentEditor.remove. If
     * no entry has that id, get returns null and null is passed to the list's remove.
     */
    public void remove(@NonNull Id assignedId) {
        collection.remove(get(assignedId));
    }

    public class AssignmentEditor implements Editor<Assignment> {

        @Override
        public AssignmentEditor add(@NonNull Assignment model) {
            if (!has(model.userId())) {
                // Users already assigned are skipped. The list changes even without a parent, but
                // a patch is queued only when a parent is attached, and its push placeholder
                // carries a userId match.
                if (collection.add(model) && parent.get() != null) {
                    parent.get().addPatch(Patch.createAdd(
                            parent.get().mapper(),
                            model,
                            parent.get().getPlaceholderPath(name()),
                            Placeholder.createPushWithMatchObject(MatchObject.createMatchUserId(model.userId()))));
                }
            }
            return this;
        }

        @Override
        public void commit() {
            if (parent.get() != null) {
                parent.get().commit();
            }
        }

        @Override
        public AssignmentEditor remove(Assignment model) {
            // Null models and unknown users are ignored; the removal patch addresses the entry by
            // userId.
            if (model == null || !has(model.userId())) {
                return this;
            }
            if (collection.remove(model) && parent.get() != null) {
                parent.get().addPatch(Patch.createRemove(
                        parent.get().getPlaceholderPath(name()),
                        Placeholder.createMatchObject(MatchObject.createMatchUserId(model.userId()))));
            }
            return this;
        }

        public AssignmentEditor resolve(@NonNull Set<Id> selectedIds, @NonNull Id byUserId) {
            // Works from a snapshot of the current ids, so removals in the first loop don't
            // disturb its iteration. Example: current A, B with selected {B, C} removes A and adds
            // C with byUserId, while B keeps its existing byUserId.
            List<Id> oldIds = extractIds();
            for (Id eachId : oldIds) {
                if (!selectedIds.contains(eachId)) {
                    // Goes through the editor's remove, so each dropped user gets its own patch.
                    remove(get(eachId));
                }
            }
            for (Id eachId : selectedIds) {
                if (!oldIds.contains(eachId)) {
                    add(Assignment.create(byUserId, eachId));
                }
            }
            return this;
        }

        @Override
        public AssignmentEditor update(Assignment model) {
            if (!has(model.userId())) {
                return this;
            }
            // old has the same userId as model, because get matches on it.
            Assignment old = get(model.userId());
            // The branches are exclusive, so each call queues at most one field patch; a parent
            // must be attached whenever one is queued.
            if (!old.userId().equals(model.userId())) {
                parent.get().addPatch(Patch.createUpdate(
                        parent.get().mapper(),
                        model.userId(),
                        parent.get().getPlaceholderPath(name())
                                + parent.get().getPath(Assignment.USER_ID),
                        Placeholder.createMatchObject(MatchObject.createMatchUserId(model.userId()))));
            } else if (!old.byUserId().equals(model.byUserId())) {
                parent.get().addPatch(Patch.createUpdate(
                        parent.get().mapper(),
                        model.byUserId(),
                        parent.get().getPlaceholderPath(name())
                                + parent.get().getPath(Assignment.BY_USER_ID),
                        Placeholder.createMatchObject(MatchObject.createMatchUserId(model.userId()))));
            }
            // The whole model replaces old even when no patch was queued, and the entry moves to
            // the end of the list.
            collection.remove(old);
            collection.add(model);
            return this;
        }
    }
}
