/*
 * Drawer entry for the all-tasks view, sorted at position 1, just after the overview; it is
 * neither selectable nor clickable.
 */
package com.norlatro.ui.adapter.drawer.item;

import com.norlatro.app.R;
import com.norlatro.model.Id;

public class AllTasksItem extends BaseItem {

    public AllTasksItem() {
        // The id is built from the enum name, so every instance equals every other.
        super(Id.create(DrawerItemType.ALL_TASK.name()), DrawerItemType.ALL_TASK);
    }

    @Override
    public int iconResId() {
        return R.drawable.ic_menu_all_tasks;
    }

    @Override
    public int labelResId() {
        return R.string.label_all_tasks;
    }

}
