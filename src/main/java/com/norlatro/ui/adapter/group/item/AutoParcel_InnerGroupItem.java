/*
 * Immutable value for one group row. The constructor rejects null id, type, dataInner and style,
 * and the fields are afterwards only read through the accessors. InnerGroupItem.create builds it
 * with type GROUP and a hashedId taken from the group id's hash code. equals accepts any
 * InnerGroupItem and compares all six values, and hashCode mixes the same six, so equal items
 * always hash alike.
 */
package com.norlatro.ui.adapter.group.item;

import com.norlatro.model.Id;
import com.norlatro.model.database.GroupModel;
import com.norlatro.model.theme.ITaskStyle;

final class AutoParcel_InnerGroupItem extends InnerGroupItem {
    private final long hashedId;
    private final Id id;
    private final GroupAdapterItemType type;
    private final GroupModel dataInner;
    private final int nestLevel;
    private final ITaskStyle style;

    /**
     * hashedId and nestLevel are primitives and are stored unchecked, so zero or negative values
     * pass through as given.
     */
    AutoParcel_InnerGroupItem(
            long hashedId,
            Id id,
            GroupAdapterItemType type,
            GroupModel dataInner,
            int nestLevel,
            ITaskStyle style) {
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
        this.nestLevel = nestLevel;
        if (style == null) {
            throw new NullPointerException("Null style");
        }
        this.style = style;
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
    GroupModel dataInner() {
        return dataInner;
    }

    @Override
    public int nestLevel() {
        return nestLevel;
    }

    @Override
    public ITaskStyle style() {
        return style;
    }

    @Override
    public String toString() {
        return "InnerGroupItem{"
                + "hashedId=" + hashedId
                + ", "
                + "id=" + id
                + ", "
                + "type=" + type
                + ", "
                + "dataInner=" + dataInner
                + ", "
                + "nestLevel=" + nestLevel
                + ", "
                + "style=" + style
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Reads the other side through its accessors, so any InnerGroupItem with the same six
        // values counts as equal, whatever its concrete class.
        if (o instanceof InnerGroupItem) {
            InnerGroupItem that = (InnerGroupItem) o;
            return (this.hashedId == that.hashedId())
                    && (this.id.equals(that.id()))
                    && (this.type.equals(that.type()))
                    && (this.dataInner.equals(that.dataInner()))
                    && (this.nestLevel == that.nestLevel())
                    && (this.style.equals(that.style()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // Each step multiplies by 1000003 before XORing in the next field, so the order of fields
        // changes the result.
        h *= 1000003;
        // Folds the 64-bit hashedId into 32 bits by XORing its high half onto its low half; the
        // compound assignment keeps the low 32 bits. For example, hashedId 5 gives 0 ^ 5 = 5.
        h ^= (hashedId >>> 32) ^ hashedId;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= dataInner.hashCode();
        h *= 1000003;
        // nestLevel is an int already and is XORed in directly.
        h ^= nestLevel;
        h *= 1000003;
        h ^= style.hashCode();
        return h;
    }

}
