/*
 * Abstract checklist subtask with JSON and Parcel support, built through AutoParcel_Subtask's
 * builder. Both create methods end in the builder, which applies their defaults before the
 * concrete constructor rejects remaining nulls. Identity is the id alone: equals and hashCode are
 * final and compare ids, while compareTo orders by listPosition, so sorting follows list position
 * but equality does not.
 */
package com.norlatro.model.task;

import android.os.Parcelable;

import com.norlatro.model.ChecklistStatus;
import com.norlatro.model.Id;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.joda.time.DateTime;

public abstract class Subtask implements Parcelable, Comparable<Subtask> {

    public static final String ID = "_id";
    public static final String NAME = "name";
    public static final String STATUS = "status";
    public static final String ADDED_BY = "addedBy";
    public static final String ADDED_AT = "addedAt";
    public static final String LIST_POSITION = "listPosition";

    public static Builder builder() {
        return new AutoParcel_Subtask.Builder();
    }

    /**
     * Shortcut for a new subtask: the current time, a fresh random id and NOT_STARTED status.
     */
    public static Subtask create(Id addedBy, String name, double listPosition) {
        return create(DateTime.now(), addedBy, Id.random(), listPosition, name, ChecklistStatus.NOT_STARTED);
    }

    /**
     * Jackson factory; a null name becomes "" and other names are trimmed, e.g. "  Buy milk "
     * becomes "Buy milk", and a null status becomes NOT_STARTED. A null addedAt, addedBy or id
     * still reaches the builder and makes the concrete constructor throw NullPointerException.
     */
    @JsonCreator
    public static Subtask create(
            @JsonProperty(Subtask.ADDED_AT) DateTime addedAt,
            @JsonProperty(Subtask.ADDED_BY) Id addedBy,
            @JsonProperty(Subtask.ID) Id id,
            @JsonProperty(Subtask.LIST_POSITION) double listPosition,
            @JsonProperty(Subtask.NAME) String name,
            @JsonProperty(Subtask.STATUS) ChecklistStatus status) {

        return builder().addedAt(addedAt)
                .addedBy(addedBy)
                .id(id)
                .listPosition(listPosition)
                .name(name == null ? "" : name.trim())
                .status(status == null ? ChecklistStatus.NOT_STARTED : status)
                .build();
    }

    @JsonIgnore
    public abstract Builder toBuilder();

    @JsonProperty(Subtask.ADDED_AT)
    public abstract DateTime addedAt();

    @JsonProperty(Subtask.ADDED_BY)
    public abstract Id addedBy();

    @JsonProperty(Subtask.ID)
    public abstract Id id();

    @JsonProperty(Subtask.LIST_POSITION)
    public abstract double listPosition();

    @JsonProperty(Subtask.NAME)
    public abstract String name();

    @JsonProperty(Subtask.STATUS)
    public abstract ChecklistStatus status();

    /**
     * Rebuilds through create, so the copy keeps the same id and therefore equals the original.
     */
    public Subtask copy() {
        return Subtask.create(addedAt(), addedBy(), id(), listPosition(), name(), status());
    }

    @JsonIgnore
    public final boolean completed() {
        return status() == ChecklistStatus.COMPLETED;
    }

    @Override
    public final boolean equals(Object o) {
        return o != null && o instanceof Subtask && id().equals(((Subtask) o).id());
    }

    @Override
    public final int hashCode() {
        return id().hashCode();
    }

    @Override
    public final int compareTo(Subtask another) {
        // Double.compare gives, e.g., a negative result for positions 1.0 against 2.5, and zero
        // for two different subtasks at the same position.
        return Double.compare(listPosition(), another.listPosition());
    }

    public abstract static class Builder {

        public abstract Builder addedAt(DateTime addedAt);

        public abstract Builder addedBy(Id addedBy);

        public abstract Builder id(Id id);

        public abstract Builder listPosition(double listPosition);

        public abstract Builder name(String name);

        public abstract Builder status(ChecklistStatus status);

        public abstract Subtask build();

    }

}
