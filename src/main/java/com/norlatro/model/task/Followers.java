/*
 * Follower list of a task, holding users as WrappedId entries keyed by their wrapped user id.
 * Edits through edit keep the list and the parent task's pending patches in step: add pushes a
 * patch matched by user id, remove records a remove patch for the same match, and commit forwards
 * to the task. The public remove(Id), by contrast, changes only the local list, and subset
 * resolves followers against a user map.
 */
package com.norlatro.model.task;

import com.norlatro.model.Id;
import com.norlatro.model.MatchObject;
import com.norlatro.model.Placeholder;
import com.norlatro.model.WrappedId;
import com.norlatro.model.collections.BaseWrapper;
import com.norlatro.model.collections.Editor;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.patch.Patch;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final public class Followers extends BaseWrapper<WrappedId, TaskModel, List<WrappedId>> {

    @JsonCreator
    public Followers(List<WrappedId> followers) {
        // A null list from JSON becomes an empty ArrayList, so later scans and adds always have a
        // list.
        super(followers == null ? new ArrayList<WrappedId>() : followers, "followers");
    }

    @Override
    public Editor<WrappedId> edit() {
        return new Editor<WrappedId>() {
            @Override
            public Editor<WrappedId> add(WrappedId wrappedId) {
                // A follower already present by user id is skipped entirely; otherwise it is
                // appended and, only when the parent task is reachable, a push patch matching that
                // user id is recorded.
                if (!Followers.this.has(wrappedId.wrappedId()) && Followers.this.collection.add(wrappedId) && Followers.this.parent.get() != null) {
                    Followers.this.parent.get().addPatch(Patch.createAdd(Followers.this.parent.get()
                            .mapper(), wrappedId, Followers.this.parent.get().getPlaceholderPath(
                            Followers.this.name()
                    ), Placeholder.createPushWithMatchObject(MatchObject
                            .createMatchUserId(wrappedId.wrappedId()))));
                }
                return this;
            }

            @Override
            public Editor<WrappedId> remove(WrappedId wrappedId) {
                // Presence is checked by user id, but collection.remove relies on the WrappedId's
                // own equals; the patch is recorded only if that removal changed the list and a
                // parent exists.
                if (Followers.this.has(wrappedId.wrappedId()) && Followers.this.collection.remove(wrappedId) && Followers.this.parent.get() != null) {
                    Followers.this.parent.get().addPatch(Patch
                            .createRemove(Followers.this.parent.get()
                                    .getPlaceholderPath(
                                            Followers.this
                                                    .name()), Placeholder.createMatchObject(
                                    MatchObject.createMatchUserId(wrappedId.wrappedId()))));
                }
                return this;
            }

            @Override
            public Editor<WrappedId> update(WrappedId wrappedId) {
                // no op
                return this;
            }

            @Override
            public void commit() {
                if (Followers.this.parent.get() != null) {
                    Followers.this.parent.get().commit();
                }
            }
        };
    }

    @Override
    protected WrappedId createNewModel(Patch patch) throws JsonProcessingException {
        // Turns a patch value into a WrappedId with the parent's mapper; this needs an attached
        // parent.
        return parent.get().mapper().treeToValue(patch.value(), WrappedId.class);
    }

    @Override
    protected WrappedId buildUpdateModel(Patch patch, WrappedId model) {
        return null;
    }

    @Override
    public WrappedId get(Id id) {
        if (id != null && !id.isEmpty()) {
            for (WrappedId wrappedId : this) {
                if (wrappedId.wrappedId().equals(id)) {
                    return wrappedId;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public boolean has(Id id) {
        if (id != null && !id.isEmpty()) {
            for (WrappedId wrappedId : this) {
                if (wrappedId.wrappedId().equals(id)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Removes the first entry whose user id matches and returns at once, so iteration never
     * continues after the list changed; no patch is recorded, and a null or empty id returns
     * false.
     */
    public boolean remove(Id id) {
        if (id != null && !id.isEmpty()) {
            for (WrappedId wrappedId : this) {
                if (wrappedId.wrappedId().equals(id)) {
                    this.collection.remove(wrappedId);
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Keeps follower order and skips ids with no entry in source, e.g. followers A, B, C with only
     * A and C in the map yield [A, C].
     */
    public Collection<UserModel> subset(Map<Id, UserModel> source) {
        Collection<UserModel> subset = new ArrayList<>();

        for (WrappedId id : this) {
            UserModel userModel = source.get(id.wrappedId());
            if (userModel != null) {
                subset.add(userModel);
            }
        }
        return subset;
    }

}
