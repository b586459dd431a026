/*
 * Drawer entry for logging out, last in the order at 90000; it is clickable but not selectable, so
 * it takes the selectable colours without selection.
 */
package com.norlatro.ui.adapter.drawer.item;

import com.norlatro.app.R;
import com.norlatro.model.Id;

public class LogoutItem extends BaseItem {

    public LogoutItem() {
        super(Id.create(DrawerItemType.LOGOUT.name()), DrawerItemType.LOGOUT);
    }

    @Override
    public boolean clickable() {
        return true;
    }

    @Override
    public int iconResId() {
        return R.drawable.ic_menu_logout;
    }

    @Override
    public int labelResId() {
        return R.string.label_logout;
    }

}
