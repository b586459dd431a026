/*
 * Immutable value for one task row. The constructor rejects null id, type, dataInner, faces and
 * taskStyle; NameLineNumber is stored unchecked. TaskItem.create builds it with type TASK and a
 * hashedId from the task id's hash code. equals accepts any TaskItem and compares all seven
 * values, and hashCode mixes the same seven in a fixed order, so equal items hash alike.
 */
package com.norlatro.ui.adapter.group.item;

import com.norlatro.model.Id;
import com.norlatro.model.database.TaskModel;
import com.norlatro.model.database.UserModel;
import com.norlatro.model.theme.TaskStyle;

import java.util.List;

final class AutoParcel_TaskItem extends TaskItem {
    private final long hashedId;
    private final Id id;
    private final GroupAdapterItemType type;
    private final TaskModel dataInner;
    private final List<UserModel> faces;
    private final TaskStyle taskStyle;
    private final int NameLineNumber;

    AutoParcel_TaskItem(
            long hashedId,
            Id id,
            GroupAdapterItemType type,
            TaskModel dataInner,
            List<UserModel> faces,
            TaskStyle taskStyle,
            int NameLineNumber) {
        this.hashedId = hashedId;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (dataInner == null) {
            throw new NullPointerException("Null dataInner");
        }
        this.dataInner = dataInner;
        // Only null is rejected: an empty faces list is accepted.
        if (faces == null) {
            throw new NullPointerException("Null faces");
        }
        // The list is kept by reference as passed, so later changes the caller makes to it show
        // through faces(), equals and hashCode.
        this.faces = faces;
        if (taskStyle == null) {
            throw new NullPointerException("Null taskStyle");
        }
        this.taskStyle = taskStyle;
        // Any int is accepted here, including zero or negative values.
        this.NameLineNumber = NameLineNumber;
    }

    @Override
    public long hashedId() {
        return hashedId;
    }

    @Override
    public Id id() {
        return id;
    }

    @Override
    public GroupAdapterItemType type() {
        return type;
    }

    @Override
    TaskModel dataInner() {
        return dataInner;
    }

    @Override
    public List<UserModel> faces() {
        return faces;
    }

    @Override
    public TaskStyle taskStyle() {
        return taskStyle;
    }

    @Override
    public int NameLineNumber() {
        return NameLineNumber;
    }

    @Override
    public String toString() {
        return "TaskItem{"
                + "hashedId=" + hashedId
                + ", "
                + "id=" + id
                + ", "
                + "type=" + type
                + ", "
                + "dataInner=" + dataInner
                + ", "
                + "faces=" + faces
                + ", "
                + "taskStyle=" + taskStyle
                + ", "
                + "NameLineNumber=" + NameLineNumber
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Reads the other side through its accessors, so any TaskItem subclass with matching
        // values counts as equal.
        if (o instanceof TaskItem) {
            TaskItem that = (TaskItem) o;
            // faces is compared with List.equals, which depends on order: the same users in a
            // different order make the items unequal.
            return (this.hashedId == that.hashedId())
                    && (this.id.equals(that.id()))
                    && (this.type.equals(that.type()))
                    && (this.dataInner.equals(that.dataInner()))
                    && (this.faces.equals(that.faces()))
                    && (this.taskStyle.equals(that.taskStyle()))
                    && (this.NameLineNumber == that.NameLineNumber());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit hashedId to 32 bits by XORing its high half onto its low half; for
        // example hashedId 7 gives 0 ^ 7 = 7.
        h ^= (hashedId >>> 32) ^ hashedId;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= dataInner.hashCode();
        h *= 1000003;
        // Uses List.hashCode, which agrees with the order-sensitive List.equals above.
        h ^= faces.hashCode();
        h *= 1000003;
        h ^= taskStyle.hashCode();
        h *= 1000003;
        h ^= NameLineNumber;
        return h;
    }

}
