/*
 * Selectable drawer entry for completed tasks; at position 3 it sorts after the calendar (2) and
 * before the projects header (10000).
 */
package com.norlatro.ui.adapter.drawer.item;

import com.norlatro.app.R;
import com.norlatro.model.Id;

public class CompletedItem extends BaseItem {

    public CompletedItem() {
        super(Id.create(DrawerItemType.COMPLETED.name()), DrawerItemType.COMPLETED);
    }

    @Override
    public int iconResId() {
        return R.drawable.ic_menu_complete;
    }

    @Override
    public int labelResId() {
        return R.string.label_completed;
    }

    @Override
    public boolean selectable() {
        return true;
    }

}
