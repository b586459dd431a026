/*
 * Immutable pair of completed and total counts with value equality; equals accepts any
 * SubtasksInfo implementation by comparing its accessors, so equal pairs match across
 * implementations and always hash alike.
 */
package com.norlatro.model.task;

final class AutoParcel_Subtasks_SubtasksInfo extends Subtasks.SubtasksInfo {

    private final int completed;
    private final int total;

    AutoParcel_Subtasks_SubtasksInfo(
            int completed,
            int total) {
        this.completed = completed;
        this.total = total;
    }

    @Override
    public int completed() {
        return completed;
    }

    @Override
    public int total() {
        return total;
    }

    @Override
    public String toString() {
        return "SubtasksInfo{"
                + "completed=" + completed + ", "
                + "total=" + total
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Subtasks.SubtasksInfo) {
            Subtasks.SubtasksInfo that = (Subtasks.SubtasksInfo) o;
            return (this.completed == that.completed())
                 && (this.total == that.total());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field step is h = (h * 1000003) ^ field with int overflow, so
        // completed and total enter at different positions and swapping them usually changes the
        // hash.
        int h = 1;
        h *= 1000003;
        h ^= this.completed;
        h *= 1000003;
        h ^= this.total;
        return h;
    }

}
