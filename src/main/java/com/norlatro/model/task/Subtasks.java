/*
 * Keeps a task's subtasks as one in-memory list that serializes to and from a plain JSON array and
 * is re-sorted by Subtask's natural order after every structural change. Local edits go through
 * Updater, which changes the list and queues a matching patch on the TaskModel attached with
 * with(). Incoming patches go through Patcher, which changes the list without queuing anything.
 * with(model) must be called before update() or patch() are used, since both inner classes
 * dereference the shared model. Position helpers compute double listPosition values so a subtask
 * can be placed between or after others.
 */
package com.norlatro.model.task;

import auto.parcel.AutoParcel;
import com.norlatro.model.ChecklistStatus;
import com.norlatro.model.Id;
import com.norlatro.model.MatchObject;
import com.norlatro.model.Placeholder;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.patch.Patch;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

@SuppressWarnings("unused")
public final class Subtasks implements Iterable<Subtask> {
    /**
     * Null until with() is called; every patch and mapper call in Updater and Patcher goes through
     * it.
     */
    @JsonIgnore
    private TaskModel model;
    /**
     * The list itself is stored, not a copy, so create(List) sorts and then shares the caller's
     * list.
     */
    private List<Subtask> decorated;

    protected Subtasks() {
        this(new ArrayList<Subtask>());
    }

    protected Subtasks(List<Subtask> subtasks) {
        decorated = subtasks;
    }

    public Subtask get(int index) {
        // Out-of-range indexes give null instead of throwing, e.g. get(3) on three subtasks
        // returns null.
        return index >= 0 && index < size() ? decorated.get(index) : null;
    }

    /**
     * Linear scan that returns the first subtask whose id equals the argument, or null when none
     * does.
     */
    public Subtask get(Id subtaskId) {
        for (Subtask subtask : decorated) {
            if (subtask.id().equals(subtaskId)) {
                return subtask;
            }
        }

        return null;
    }

    public SubtasksInfo getInfo() {
        return SubtasksInfo.create(getCompletedCount(), size());
    }

    @JsonIgnore
    @Override public Iterator<Subtask> iterator() {
        return decorated.iterator();
    }

    @JsonIgnore
    public double newListPosition() {
        // Ignores existing positions: 10240 plus 1024 per subtask, so with 3 subtasks the result
        // is 13312.
        return 1024 * 10 + (1024 * decorated.size());
    }

    @JsonIgnore
    public double newListPositionFor(int index) {
        double newListPosition;

        // The index is clamped to 0..size-1 before choosing a case; index 0 is tested first, so a
        // single-subtask list halves that subtask's position.
        final int max = decorated.size() - 1;
        if (index < 0) {
            index = 0;
        } else if (index > max) {
            index = max;
        }

        if (index == 0) {
            newListPosition = decorated.get(0).listPosition() / 2;
        } else if (index == max) {
            newListPosition = decorated.get(max).listPosition() + 1024;
        } else {
            final double p1 = decorated.get(index - 1).listPosition();
            final double p2 = decorated.get(index).listPosition();

            newListPosition = (p1 + p2) / 2;
        }

        return newListPosition;
    }

    @JsonIgnore
    public Patcher patch(Patch patch) {
        return new Patcher(patch);
    }

    public int size() {
        return decorated.size();
    }

    public void sort() {
        Collections.sort(decorated);
    }

    public void swap(int oldPos, int newPos) {
        // When moving down to any slot but the last, the new position is the midpoint of the
        // subtask at newPos and the one after it; e.g. positions 100, 200, 300, 400 and swap(0, 2)
        // give 350. Otherwise newListPositionFor decides.
        final double pos = oldPos < newPos && newPos < decorated.size() - 1
                ? (decorated.get(newPos).listPosition()
                        + decorated.get(newPos + 1).listPosition()) / 2
                : newListPositionFor(newPos);
        final Subtask old = decorated.remove(oldPos);

        final Subtask newS = old.toBuilder()
                                .listPosition(pos)
                                .build();

        decorated.add(newPos, newS);
        // The final order comes from sorting, not from the insertion index; no patch is queued for
        // this change.
        sort();
    }

    @JsonIgnore
    public Updater update() {
        return new Updater();
    }

    public Subtasks with(TaskModel model) {
        this.model = model;
        return this;
    }

    @JsonValue
    protected List<Subtask> getDecorated() {
        return decorated;
    }

    private int getCompletedCount() {
        int completed = 0;
        if (size() != 0) {
            for (Subtask subtask : decorated) {
                completed += subtask.completed() ? 1 : 0;
            }
        }

        return completed;
    }

    /**
     * Jackson entry point: the incoming list is sorted in place before being wrapped.
     */
    @JsonCreator
    public static Subtasks create(List<Subtask> subtasks) {
        Collections.sort(subtasks);
        return new Subtasks(subtasks);
    }

    public static Subtasks create() {
        return new Subtasks(new ArrayList<Subtask>());
    }

    /**
     * Immutable pair of completed and total counts, as built by getInfo().
     */
    @AutoParcel
    public static abstract class SubtasksInfo {
        public static SubtasksInfo create(int completed, int total) {
            return new AutoParcel_Subtasks_SubtasksInfo(completed, total);
        }

        public abstract int completed();
        public abstract int total();
    }

    /**
     * Each mutator changes the list and queues a patch on the model; nothing is sent until
     * commit() or commit(true).
     */
    public final class Updater {
        private Updater() {

        }

        public Updater add(Subtask subtask) {
            // An id not yet present makes get return null, so indexOf gives -1 and the subtask is
            // appended and pushed; a duplicate id is silently ignored.
            final int index = decorated.indexOf(get(subtask.id()));
            if (index < 0) {
                decorated.add(subtask);
                model.addPatch(Patch.createAdd(model.mapper(),
                                               subtask, model.getPlaceholderPath(
                        "subtasks"), Placeholder.createPush()));
                sort();
            }

            return this;
        }

        public void commit(boolean shouldCommit) {
            if (shouldCommit) {
                model.commit();
            }
        }

        public void commit() {
            commit(true);
        }

        public Updater remove(Subtask subtask) {
            // An unknown id gives index -1, which remove(int) treats as a no-op.
            return remove(decorated.indexOf(get(subtask.id())));
        }

        public Updater remove(int i) {
            if (i > -1) {
                final Subtask old = decorated.remove(i);
                // The remove patch locates the subtask by id, not by index.
                model.addPatch(Patch.createRemove(model.getPlaceholderPath("subtasks"),
                                                  Placeholder.createMatchObject(
                                                          MatchObject.createMatchId(
                                                                  old.id()))));
            }

            return this;
        }

        public Updater updateName(Subtask subtask) {
            int index = decorated.indexOf(get(subtask.id()));
            if (index > -1) {
                // The old entry is removed and the new one appended; sort() then restores the
                // order.
                Subtask old = decorated.remove(index);
                decorated.add(subtask);

                // A patch is queued only when the name actually differs, but the replacement
                // happens either way.
                if (!old.name().equals(subtask.name())) {
                    model.addPatch(Patch.createUpdate(model.mapper(), subtask.name(),
                                                      model.getPlaceholderPath("subtasks") + model
                                                              .getPath("name"),
                                                      Placeholder.createMatchObject(
                                                              MatchObject.createMatchId(subtask
                                                                      .id()))));
                }

                sort();
            }

            return this;
        }

        public Updater updatePosition(Subtask subtask) {
            int index = decorated.indexOf(get(subtask.id()));
            if (index > -1) {
                Subtask old = decorated.remove(index);
                decorated.add(subtask);

                // Positions are compared as doubles; an equal position still replaces the entry
                // but queues no patch.
                if (old.listPosition() != subtask.listPosition()) {
                    model.addPatch(Patch.createUpdate(model.mapper(), subtask.listPosition(),
                                                      model.getPlaceholderPath("subtasks") + model
                                                              .getPath("listPosition"),
                                                      Placeholder.createMatchObject(
                                                              MatchObject.createMatchId(subtask
                                                                      .id()))));
                }

                sort();
            }

            return this;
        }

        public Updater updateStatus(Subtask subtask) {
            int index = decorated.indexOf(get(subtask.id()));
            if (index > -1) {
                Subtask old = decorated.remove(index);
                decorated.add(subtask);

                // Statuses are compared with !=, i.e. by identity.
                if (old.status() != subtask.status()) {
                    model.addPatch(Patch.createUpdate(model.mapper(), subtask.status(),
                                                      model.getPlaceholderPath("subtasks") + model
                                                              .getPath("status"),
                                                      Placeholder.createMatchObject(
                                                              MatchObject.createMatchId(subtask
                                                                      .id()))));
                }

                sort();
            }

            return this;
        }
    }

    /**
     * Applies a patch received from elsewhere; the constructor reads the placeholder's match
     * object, so the patch must carry a placeholder.
     */
    public final class Patcher {
        private final Patch patch;
        private final Placeholder placeholder;
        private final MatchObject matchObject;

        private Patcher(Patch patch) {
            this.patch = patch;
            this.placeholder = patch.placeholder();
            this.matchObject = placeholder.matchObject();
        }

        public void add() {
            try {
                // The patch value is converted with the model's mapper; on failure the stack trace
                // is printed and the list is left unchanged. Unlike Updater.add, no duplicate-id
                // check is made.
                Subtask newSubtask = model.mapper().treeToValue(patch.value(),
                                                                Subtask.class);
                decorated.add(newSubtask);
                sort();
            } catch (JsonProcessingException e) {
                e.printStackTrace();
            }
        }

        /**
         * Removes the subtask whose id matches the placeholder; an unknown id changes nothing.
         */
        public void remove() {
            Id matchId = matchObject.matchingId();
            Subtask match = get(matchId);

            if (match != null) {
                decorated.remove(match);
                sort();
            }
        }

        public void update() {
            Id matchId = matchObject.matchingId();
            Subtask old = get(matchId), updated = null;

            if (old != null) {
                // Fields are tested in the order listPosition, name, status, and only the first
                // match is applied; a patch for any other field, or for an unknown id, leaves the
                // list untouched.
                if (patch.editsField("subtasks", "_p0", "listPosition")) {
                    updated = old.toBuilder()
                                 .listPosition(patch.valueAs(model.mapper(), Double.class).doubleValue())
                                 .build();
                } else if (patch.editsField("subtasks", "_p0", "name")) {
                    updated = old.toBuilder()
                                 .name(patch.valueAs(model.mapper(), String.class))
                                 .build();
                } else if (patch.editsField("subtasks", "_p0", "status")) {
                    updated = old.toBuilder()
                                 .status(patch.valueAs(model.mapper(), ChecklistStatus.class))
                                 .build();
                }
            }

            if (updated != null) {
                decorated.remove(old);
                decorated.add(updated);
                sort();
            }
        }
    }
}
