/*
 * Holds a task's attachment list and turns editor changes into patches on the owning task model.
 * Entries are keyed by their own id: lookups, duplicate checks and patch placeholders all match on
 * it. The editor returned by edit changes the list first and queues a patch only when a parent is
 * attached, except in update, which dereferences the parent without checking. commit passes the
 * queued patches to the parent.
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
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.ArrayList;
import java.util.List;

public final class Attachments extends BaseWrapper<Attachment, TaskModel, List<Attachment>> {

    @JsonCreator
    public Attachments(List<Attachment> collection) {
        // A null list from JSON becomes an empty mutable list; "attachments" names the field used
        // for patch paths.
        super(collection == null ? new ArrayList<Attachment>() : collection, "attachments");
    }

    @Override
    protected Attachment buildUpdateModel(Patch patch, Attachment model) {
        // No field patch is applied to an existing attachment; every patch yields null here.
        return null;
    }

    @Override
    protected Attachment createNewModel(Patch patch) throws JsonProcessingException {
        // Whole attachments arrive as patch values and are deserialized with the parent's mapper.
        return parent.get().mapper().treeToValue(
                patch.value(),
                Attachment.class);
    }

    @Override
    public Attachment get(Id objectId) {
        // A null or empty id matches nothing; the first attachment with an equal id is returned.
        if (objectId == null || objectId.isEmpty()) {
            return null;
        }
        for (Attachment attachment : this) {
            if (attachment.id().equals(objectId)) {
                return attachment;
            }
        }
        return null;
    }

    @Override
    public boolean has(Id objectId) {
        if (objectId == null || objectId.isEmpty()) {
            return false;
        }
        for (Attachment attachment : this) {
            if (attachment.id().equals(objectId)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Editor<Attachment> edit() {
        // Each call builds a new stateless editor over this list.
        return new Editor<Attachment>() {
            @Override
            public Editor<Attachment> add(@NonNull Attachment model) {
                // An attachment whose id is already present is skipped, and model must be
                // non-null. The push placeholder carries an id match.
                if (has(model.id())) {
                    return this;
                }
                if (collection.add(model) && parent.get() != null) {
                    parent.get().addPatch(Patch.createAdd(
                            parent.get().mapper(),
                            model,
                            parent.get().getPlaceholderPath(name()),
                            Placeholder.createPushWithMatchObject(MatchObject.createMatchId(model.id()))));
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
            public Editor<Attachment> remove(Attachment model) {
                // model must be non-null. Because Attachment equality uses only the id, a
                // different instance with the same id removes the stored one.
                if (has(model.id())) {
                    if (collection.remove(model) && parent.get() != null) {
                        parent.get().addPatch(Patch.createRemove(
                                parent.get().getPlaceholderPath(name()),
                                Placeholder.createMatchObject(MatchObject.createMatchId(model.id()))));
                    }
                }
                return this;
            }

            @Override
            public Editor<Attachment> update(Attachment model) {
                if (!has(model.id())) {
                    return this;
                }
                // old has the same id as model, because get matches on it.
                Attachment old = get(model.id());
                // Only the first differing field among url, filename and filesize gets a patch,
                // checked in that order; changes to addedAt, addedBy, type or thumbnailUrl get
                // none. A parent must be attached whenever a patch is queued.
                if (!old.url().equals(model.url())) {
                    parent.get().addPatch(Patch.createUpdate(
                            parent.get().mapper(),
                            model.url(),
                            parent.get().getPlaceholderPath(name())
                                    + parent.get().getPath(Attachment.URL),
                            Placeholder.createMatchObject(MatchObject.createMatchId(model.id()))));

                } else if (!old.filename().equals(model.filename())) {
                    parent.get().addPatch(Patch.createUpdate(
                            parent.get().mapper(),
                            model.filename(),
                            parent.get().getPlaceholderPath(name())
                                    + parent.get().getPath(Attachment.FILE_NAME),
                            Placeholder.createMatchObject(MatchObject.createMatchId(model.id()))));
                } else if (old.filesize() != model.filesize()) {
                    parent.get().addPatch(Patch.createUpdate(
                            parent.get().mapper(),
                            model.filesize(),
                            parent.get().getPlaceholderPath(name())
                                    + parent.get().getPath(Attachment.FILE_SIZE),
                            Placeholder.createMatchObject(MatchObject.createMatchId(model.id()))));
                }

                // model replaces the stored entry in full, which moves it to the end of the list.
                collection.remove(old);
                collection.add(model);
                return this;
            }
        };
    }
}
