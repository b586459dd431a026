/*
 * Selectable drawer entry for the overview, first in the order at position 0; since its id comes
 * from the enum name, every OverviewItem equals every other.
 */
package com.norlatro.ui.adapter.drawer.item;

import com.norlatro.app.R;
import com.norlatro.model.Id;

public class OverviewItem extends BaseItem {

    public OverviewItem() {
        super(Id.create(DrawerItemType.OVERVIEW.name()),
                DrawerItemType.OVERVIEW);
    }

    @Override
    public int iconResId() {
        return R.drawable.ic_menu_overview;
    }

    @Override
    public int labelResId() {
        return R.string.label_overview;
    }

    @Override
    public boolean selectable() {
        return true;
    }

}
