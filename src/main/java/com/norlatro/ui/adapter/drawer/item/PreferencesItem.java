/*
 * Drawer entry for preferences at position 70000; it is clickable but not selectable, so it takes
 * the selectable text and background colours without ever being selected.
 */
package com.norlatro.ui.adapter.drawer.item;

import com.norlatro.app.R;
import com.norlatro.model.Id;

public class PreferencesItem extends BaseItem {

    public PreferencesItem() {
        super(Id.create(DrawerItemType.PREFERENCES.name()), DrawerItemType.PREFERENCES);
    }

    @Override
    public boolean clickable() {
        return true;
    }

    @Override
    public int iconResId() {
        return R.drawable.ic_menu_settings;
    }

    @Override
    public int labelResId() {
        return R.string.label_preferences;
    }

}
