/*
 * Immutable Subtask value with six required fields, a Parcel round trip and a builder. Both
 * private constructors funnel into the null-checking one, so an instance made by the builder, by
 * Subtask.create or from a Parcel never holds a null object field; listPosition is a primitive and
 * needs no check. Getters carry the Jackson names from Subtask, equality and hashing come from
 * Subtask's final id-based methods, and toBuilder seeds a fully populated Builder from this
 * instance.
 */
package com.norlatro.model.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlatro.model.ChecklistStatus;
import com.norlatro.model.Id;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.BitSet;

import org.joda.time.DateTime;

final class AutoParcel_Subtask extends Subtask {

    private final DateTime addedAt;
    private final Id addedBy;
    private final Id id;
    private final double listPosition;
    private final String name;
    private final ChecklistStatus status;

    /**
     * Checks each object field in declaration order and throws NullPointerException naming the
     * first null one, e.g. "Null addedBy" when both addedBy and name are null.
     */
    private AutoParcel_Subtask(
            DateTime addedAt,
            Id addedBy,
            Id id,
            double listPosition,
            String name,
            ChecklistStatus status) {
        if (addedAt == null) {
            throw new NullPointerException("Null addedAt");
        }
        this.addedAt = addedAt;
        if (addedBy == null) {
            throw new NullPointerException("Null addedBy");
        }
        this.addedBy = addedBy;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.listPosition = listPosition;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (status == null) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
    }

    @JsonProperty(Subtask.ADDED_AT)
    @Override
    public DateTime addedAt() {
        return addedAt;
    }

    @JsonProperty(Subtask.ADDED_BY)
    @Override
    public Id addedBy() {
        return addedBy;
    }

    @JsonProperty(Subtask.ID)
    @Override
    public Id id() {
        return id;
    }

    @JsonProperty(Subtask.LIST_POSITION)
    @Override
    public double listPosition() {
        return listPosition;
    }

    @JsonProperty(Subtask.NAME)
    @Override
    public String name() {
        return name;
    }

    @JsonProperty(Subtask.STATUS)
    @Override
    public ChecklistStatus status() {
        return status;
    }

    @Override
    public String toString() {
        return "Subtask{"
                + "addedAt=" + addedAt + ", "
                + "addedBy=" + addedBy + ", "
                + "id=" + id + ", "
                + "listPosition=" + listPosition + ", "
                + "name=" + name + ", "
                + "status=" + status
                + "}";
    }

    /**
     * Android rebuilds instances through this static field; createFromParcel delegates to the
     * Parcel constructor, which must read fields in the same order writeToParcel writes them.
     */
    public static final Parcelable.Creator<AutoParcel_Subtask> CREATOR = new Parcelable.Creator<AutoParcel_Subtask>() {
        @Override
        public AutoParcel_Subtask createFromParcel(Parcel in) {
            return new AutoParcel_Subtask(in);
        }

        @Override
        public AutoParcel_Subtask[] newArray(int size) {
            return new AutoParcel_Subtask[size];
        }
    };

    /**
     * Reads six values in the order addedAt, addedBy, id, listPosition, name, status; listPosition
     * comes back as a boxed Double and is unboxed for the canonical constructor, which reapplies
     * its null checks.
     */
    private AutoParcel_Subtask(Parcel in) {
        this(
                (DateTime) in.readValue(CL),
                (Id) in.readValue(CL),
                (Id) in.readValue(CL),
                ((Double) in.readValue(CL)),
                (String) in.readValue(CL),
                (ChecklistStatus) in.readValue(CL));
    }

    /**
     * writeValue tags each value with its type so readValue can restore it, and listPosition is
     * autoboxed to Double here; reordering these calls without changing the Parcel constructor
     * would put values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(addedAt);
        dest.writeValue(addedBy);
        dest.writeValue(id);
        dest.writeValue(listPosition);
        dest.writeValue(name);
        dest.writeValue(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Passed to readValue so that classes of the stored values are looked up with this class's
     * loader.
     */
    private static final ClassLoader CL = AutoParcel_Subtask.class.getClassLoader();

    @Override
    public Subtask.Builder toBuilder() {
        return new Builder(this);
    }

    /**
     * Mutable builder whose setters accept anything, null included; only build checks that every
     * property was assigned.
     */
    static final class Builder extends Subtask.Builder {

        private DateTime addedAt;
        private Id addedBy;
        private Id id;
        private double listPosition;
        private String name;
        private ChecklistStatus status;
        /**
         * Bit i marks that property i was assigned, in the order addedAt, addedBy, id,
         * listPosition, name, status; tracking assignment rather than null lets a listPosition of
         * 0 count as set.
         */
        private final BitSet set$ = new BitSet();

        Builder() {
        }

        /**
         * Copies all six properties through the setters, so every bit is set and build succeeds
         * without further calls.
         */
        Builder(Subtask source) {
            addedAt(source.addedAt());
            addedBy(source.addedBy());
            id(source.id());
            listPosition(source.listPosition());
            name(source.name());
            status(source.status());
        }

        @Override
        public Subtask.Builder addedAt(DateTime addedAt) {
            this.addedAt = addedAt;
            set$.set(0);
            return this;
        }

        @Override
        public Subtask.Builder addedBy(Id addedBy) {
            this.addedBy = addedBy;
            set$.set(1);
            return this;
        }

        @Override
        public Subtask.Builder id(Id id) {
            this.id = id;
            set$.set(2);
            return this;
        }

        @Override
        public Subtask.Builder listPosition(double listPosition) {
            this.listPosition = listPosition;
            set$.set(3);
            return this;
        }

        @Override
        public Subtask.Builder name(String name) {
            this.name = name;
            set$.set(4);
            return this;
        }

        @Override
        public Subtask.Builder status(ChecklistStatus status) {
            this.status = status;
            set$.set(5);
            return this;
        }

        @Override
        public Subtask build() {
            // Fewer than six bits means some setter was never called; the loop appends each
            // missing name with a leading space, e.g. only name and status unset gives "Missing
            // required properties: name status". A property explicitly set to null passes here and
            // fails later in the constructor with NullPointerException.
            if (set$.cardinality() < 6) {
              String[] propertyNames = {"addedAt", "addedBy", "id", "listPosition", "name", "status"};
              StringBuilder missing = new StringBuilder();
              for (int i = 0; i < 6; i++) {
                if (!set$.get(i)) {
                  missing.append(' ').append(propertyNames[i]);
                }
              }
              throw new IllegalStateException("Missing required properties:" + missing);
            }
            Subtask result = new AutoParcel_Subtask(
                this.addedAt,
                this.addedBy,
                this.id,
                this.listPosition,
                this.name,
                this.status);
            return result;
        }

    }

}
