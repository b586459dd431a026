/*
 * Keeps a task's tags as an unsorted list that serializes as a plain JSON array. Updater applies
 * local changes and queues add or remove patches on the SyncableModel set through with(). Patcher
 * applies incoming patches without queuing anything. Tags are compared with Tag equality, and
 * removal patches locate a tag by its value.
 */
package com.norlatro.model.task;

import com.norlatro.model.Placeholder;
import com.norlatro.model.database.SyncableModel;
import com.norlatro.model.patch.Patch;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class Tags implements Iterable<Tag> {
    /**
     * Null until with() is called; Updater and Patcher.add need it.
     */
    @JsonIgnore private SyncableModel model;
    private final List<Tag> decorated;

    private Tags(List<Tag> list) {
        // A null list, e.g. from a JSON null, becomes an empty list.
        this.decorated = list == null ? new ArrayList<Tag>() : list;
    }

    @Override public String toString() {
        final String str;
        // Values are joined with ", ", so tags a and b give "a, b" and no tags give an empty
        // string.
        if (decorated.size() == 0) {
            str = "";
        } else {
            final StringBuilder builder = new StringBuilder();
            for (int i = 0; i < decorated.size(); i++) {
                builder.append(decorated.get(i).value());
                if (i < decorated.size() - 1) builder.append(", ");
            }
            str = builder.toString();
        }

        return str;
    }

    @Override public Iterator<Tag> iterator() {
        return decorated.iterator();
    }

    @JsonIgnore
    public Patcher patch(Patch patch) {
        return new Patcher(patch);
    }

    @JsonIgnore
    public Updater update() {
        return new Updater();
    }

    @JsonIgnore
    public Tags with(SyncableModel model) {
        this.model = model;
        return this;
    }

    @JsonValue
    protected List<Tag> getDecorated() {
        return decorated;
    }

    @JsonCreator
    public static Tags create(List<Tag> tags) {
        return new Tags(tags);
    }

    public final class Updater {
        private Updater() {}

        public Updater add(Tag tag) {
            // Tags already present by equals are skipped, so no duplicate push patch is queued.
            if (!decorated.contains(tag)) {
                if (decorated.add(tag)) {
                    model.addPatch(Patch.createAdd(model.mapper(),
                                                   tag, model.getPlaceholderPath("tags"),
                                                   Placeholder.createPush()));
                }
            }

            return this;
        }

        public void commit(boolean commit) {
            if (commit) model.commit();
        }

        public void commit() {
            commit(true);
        }

        public Updater remove(Tag tag) {
            if (decorated.contains(tag)) {
                if (decorated.remove(tag)) {
                    // The remove patch matches by the tag's value rather than by position.
                    model.addPatch(Patch.createRemove(model.getPlaceholderPath("tags"),
                                                      Placeholder.createMatchValue(tag.value())));
                }
            }

            return this;
        }

        public Updater remove(int index) {
            // Unlike the subtask version, an out-of-range index throws from List.get instead of
            // being ignored.
            return remove(decorated.get(index));
        }
    }

    public final class Patcher {
        private final Patch patch;
        private final Placeholder placeholder;
        private final Tag match;

        private Patcher(Patch patch) {
            this.patch = patch;
            this.placeholder = patch.placeholder();

            // A missing placeholder or match value leaves match null, which turns remove() into a
            // no-op.
            final boolean invalidPlaceholder = placeholder == null || placeholder.matchValue() == null;
            this.match = invalidPlaceholder ?
                         null : Tag.create(placeholder.matchValue());
        }

        public void add() {
            try {
                // No duplicate check here, and a conversion failure only prints the stack trace.
                Tag newTag = model.mapper().treeToValue(patch.value(), Tag.class);
                decorated.add(newTag);
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        }

        public void remove() {
            if (match != null) {
                // Relies on a Tag rebuilt from the match value being equal to the stored one.
                decorated.remove(match);
            }
        }
    }
}
