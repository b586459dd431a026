/*
 * Abstract base for indicator items, whose concrete class AutoParcel_IndicatorItemImpl is supplied
 * through builder and toBuilder. create turns a group model, or null, into a selectable,
 * unselected item whose hashedId is the hash of its Id. equals compares only id, while hashCode
 * narrows hashedId to an int. The two therefore stay consistent only while hashedId is derived
 * from id, as create does it.
 */
package com.norlatro.ui.adapter.indicator.item;

import android.os.Parcelable;

import com.norlatro.model.Id;
import com.norlatro.model.database.GroupModelWrapper;
import com.norlatro.model.theme.ITaskStyle;
import com.norlatro.model.theme.StyleHelper;

public abstract class IndicatorItemImpl implements Parcelable, IndicatorItem {

    public static Builder builder() {
        return new AutoParcel_IndicatorItemImpl.Builder();
    }


    /**
     * A null groupModel gives an item with Id.empty() and the default task style from StyleHelper.
     */
    public static IndicatorItem create(GroupModelWrapper groupModel) {
        Id id = groupModel == null
                ? Id.empty()
                : groupModel.getId();

        return builder()
                .hashedId(id.hashCode())
                .id(id)
                .selectable(true)
                .selected(false)
                .style(groupModel == null ? StyleHelper.defaultTaskStyle() : groupModel.getStyle())
                .build();
    }

    /**
     * {@link IndicatorItem} объекты считаются одинаковыми, если их идентификаторы {@link IndicatorItem#id()} равны.
     */
    @Override
    public final boolean equals(Object o) {
        return o instanceof IndicatorItem && id().equals(((IndicatorItem) o).id());
    }

    /**
     * The long is narrowed to an int. For items made by create, the value is id.hashCode(), so the
     * narrowing loses no bits.
     */
    @Override
    public final int hashCode() {
        return (int) hashedId();
    }

    public static abstract class Builder {
        public abstract IndicatorItemImpl.Builder hashedId(long id);

        public abstract IndicatorItemImpl.Builder id(Id id);

        public abstract IndicatorItemImpl.Builder selectable(boolean selectable);

        public abstract IndicatorItemImpl.Builder selected(boolean selectable);

        public abstract IndicatorItemImpl.Builder style(ITaskStyle taskStyle);

        public abstract IndicatorItemImpl build();
    }

    public abstract IndicatorItemImpl.Builder toBuilder();

}
