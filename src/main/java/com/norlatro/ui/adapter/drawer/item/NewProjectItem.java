/*
 * Clickable, non-selectable entry for creating a project, sorted at 20000, between the projects
 * header (10000) and the project entries (30000 plus sub index).
 */
package com.norlatro.ui.adapter.drawer.item;

import com.norlatro.app.R;
import com.norlatro.model.Id;

public class NewProjectItem extends BaseItem {

    public NewProjectItem() {
        super(Id.create(DrawerItemType.ADD_PROJECT.name()),
                DrawerItemType.ADD_PROJECT);
    }

    @Override
    public boolean clickable() {
        return true;
    }

    @Override
    public int iconResId() {
        return R.drawable.ic_menu_add;
    }

    @Override
    public int labelResId() {
        return R.string.label_new_project;
    }

}
