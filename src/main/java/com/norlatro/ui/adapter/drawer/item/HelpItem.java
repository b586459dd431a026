/*
 * Drawer entry for help; it is clickable but not selectable, so it takes the selectable colours
 * yet never holds a selected state.
 */
package com.norlatro.ui.adapter.drawer.item;

import com.norlatro.app.R;
import com.norlatro.model.Id;

public class HelpItem extends BaseItem {

    public HelpItem() {
        super(Id.create(DrawerItemType.HELP.name()), DrawerItemType.HELP);
    }

    @Override
    public boolean clickable() {
        return true;
    }

    @Override
    public int iconResId() {
        return R.drawable.ic_menu_help;
    }

    @Override
    public int labelResId() {
        return R.string.label_help;
    }

}
