/*
 * Immutable task-list label with seven fields, set once in the constructor and read through
 * accessors. writeToParcel writes the fields in a fixed order, and CREATOR rebuilds an instance
 * through the private Parcel constructor, which reads them back in that same order and hands them
 * to the checking constructor. equals and hashCode both cover all seven fields, so instances can
 * serve as map keys and set members.
 */
package com.norlatro.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoParcel_TaskListLabel extends TaskListLabel {

    /**
     * date, groupId, index and projectId may be null; id, label and type are required.
     */
    private final String date;
    private final Id groupId;
    private final Id id;
    private final Integer index;
    private final String label;
    private final Id projectId;
    private final com.norlatro.model.TaskListLabel.Type type;

    AutoParcel_TaskListLabel(
            String date,
            Id groupId,
            Id id,
            Integer index,
            String label,
            Id projectId,
            com.norlatro.model.TaskListLabel.Type type) {
        this.date = date;
        this.groupId = groupId;
        // A null id, label or type throws NullPointerException here, also when the values come
        // from a Parcel, so readers can dereference these three without checks.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        this.index = index;
        if (label == null) {
            throw new NullPointerException("Null label");
        }
        this.label = label;
        this.projectId = projectId;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
    }

    @Override
    public String date() {
        return date;
    }

    @Override
    public Id groupId() {
        return groupId;
    }

    @Override
    public Id id() {
        return id;
    }

    @Override
    public Integer index() {
        return index;
    }

    @Override
    public String label() {
        return label;
    }

    @Override
    public Id projectId() {
        return projectId;
    }

    @Override
    public com.norlatro.model.TaskListLabel.Type type() {
        return type;
    }

    @Override
    public String toString() {
        return "TaskListLabel{"
                + "date=" + date + ", "
                + "groupId=" + groupId + ", "
                + "id=" + id + ", "
                + "index=" + index + ", "
                + "label=" + label + ", "
                + "projectId=" + projectId + ", "
                + "type=" + type
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any TaskListLabel is accepted and compared through its accessors, so another
        // implementation holding the same seven values is equal; a nullable field matches only if
        // both are null or equal.
        if (o instanceof TaskListLabel) {
            TaskListLabel that = (TaskListLabel) o;
            return ((this.date == null) ? (that.date() == null) : this.date.equals(that.date()))
                    && ((this.groupId == null) ? (that.groupId() == null) : this.groupId.equals(that.groupId()))
                    && (this.id.equals(that.id()))
                    && ((this.index == null) ? (that.index() == null) : this.index.equals(that.index()))
                    && (this.label.equals(that.label()))
                    && ((this.projectId == null) ? (that.projectId() == null) : this.projectId.equals(that.projectId()))
                    && (this.type.equals(that.type()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in one field's hash, using 0 for null, and int
        // overflow wraps; with date null the first steps give 1 * 1000003 = 1000003, then 1000003
        // ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (groupId == null) ? 0 : groupId.hashCode();
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= (index == null) ? 0 : index.hashCode();
        h *= 1000003;
        h ^= label.hashCode();
        h *= 1000003;
        h ^= (projectId == null) ? 0 : projectId.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        return h;
    }

    public static final Parcelable.Creator<AutoParcel_TaskListLabel> CREATOR
            = new Parcelable.Creator<AutoParcel_TaskListLabel>() {
        @Override
        public AutoParcel_TaskListLabel createFromParcel(Parcel in) {
            return new AutoParcel_TaskListLabel(in);
        }

        @Override
        public AutoParcel_TaskListLabel[] newArray(int size) {
            return new AutoParcel_TaskListLabel[size];
        }
    };

    private AutoParcel_TaskListLabel(Parcel in) {
        // Reads must follow writeToParcel's order; swapping two would either fail a cast with
        // ClassCastException or quietly exchange same-typed fields such as groupId and id.
        this(
                (String) in.readValue(CL),
                (Id) in.readValue(CL),
                (Id) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (Id) in.readValue(CL),
                (com.norlatro.model.TaskListLabel.Type) in.readValue(CL)
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(date);
        dest.writeValue(groupId);
        dest.writeValue(id);
        dest.writeValue(index);
        dest.writeValue(label);
        dest.writeValue(projectId);
        dest.writeValue(type);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Class loader passed to readValue so app classes such as Id can be resolved while reading.
     */
    private static final ClassLoader CL = AutoParcel_TaskListLabel.class.getClassLoader();
}
