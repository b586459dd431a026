/*
 * Drawer entry for the user at position 60000, after archived projects; it is neither selectable
 * nor clickable, so the plain colours apply.
 */
package com.norlatro.ui.adapter.drawer.item;

import com.norlatro.app.R;
import com.norlatro.model.Id;

public class UserItem extends BaseItem {

    public UserItem() {
        super(Id.create(DrawerItemType.USER.name()),
                DrawerItemType.USER);
    }

    @Override
    public int iconResId() {
        return R.drawable.ic_menu_user;
    }

    @Override
    public int labelResId() {
        return R.string.label_user;
    }

}
