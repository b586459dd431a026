/*
 * Comment list of a task that mirrors each local addition into a patch on the owning task. It
 * wraps a plain list under the name "comments"; edit hands out an editor whose add appends and,
 * when the parent task is reachable, records a push patch keyed by the comment id, and commit
 * forwards to that task's commit. Lookups scan the list linearly by id.
 */
package com.norlatro.model.task;

import com.norlatro.model.Id;
import com.norlatro.model.MatchObject;
import com.norlatro.model.Placeholder;
import com.norlatro.model.collections.BaseWrapper;
import com.norlatro.model.collections.Editor;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.patch.Patch;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.ArrayList;
import java.util.List;

public final class Comments extends BaseWrapper<Comment, TaskModel, List<Comment>> {

    @JsonCreator
    public Comments(List<Comment> comments) {
        // A null list from JSON becomes an empty ArrayList, so iteration and add always have a
        // list.
        super(comments == null ? new ArrayList<Comment>() : comments, "comments");
    }

    @Override
    public Editor<Comment> edit() {
        return new Editor<Comment>() {
            @Override
            public Editor<Comment> add(Comment comment) {
                // Short-circuit order matters: a comment whose id is already present is neither
                // appended nor patched, and the patch is built only after the list add succeeded;
                // without a parent the comment is still appended locally but no patch is recorded.
                if (!Comments.this.has(comment.id()) && Comments.this.collection.add(comment) && Comments.this.parent.get() != null) {
                    Comments.this.parent.get().addPatch(Patch.createAdd(Comments.this.parent.get()
                            .mapper(), comment, Comments.this.parent.get()
                            .getPlaceholderPath(Comments.this.name()), Placeholder
                            .createPushWithMatchObject(MatchObject.createMatchId(comment.id()))));
                }
                return this;
            }

            @Override
            public Editor<Comment> remove(Comment comment) {
                // Leaves the list unchanged and records no patch; update below does the same.
                return this;
            }

            @Override
            public Editor<Comment> update(Comment comment) {
                return this;
            }

            @Override
            public void commit() {
                if (Comments.this.parent.get() != null) {
                    Comments.this.parent.get().commit();
                }
            }
        };
    }

    @Override
    protected Comment createNewModel(Patch patch) throws JsonProcessingException {
        // Dereferences the parent without a check, so this path needs the wrapper to be attached
        // to a task.
        return parent.get().mapper().treeToValue(patch.value(), Comment.class);
    }

    @Override
    protected Comment buildUpdateModel(Patch patch, Comment model) {
        return null;
    }

    @Override
    public Comment get(Id id) {
        // A null or empty id matches nothing and yields null without scanning.
        if (id != null && !id.isEmpty()) {
            for (Comment comment : this) {
                if (comment.id().equals(id)) {
                    return comment;
                }
            }
            return null;
        }
        return null;
    }

    @Override
    public boolean has(Id id) {
        if (id != null && !id.isEmpty()) {
            for (Comment comment : this) {
                if (comment.id().equals(id)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

}
