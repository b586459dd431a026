/*
 * Placeholder for an empty projects group, sharing PROJECT's position 30000. Because expanded
 * returns true, it gets the selectable background and the missing-state tint, plus an extra label.
 */
package com.norlatro.ui.adapter.drawer.item;

import com.norlatro.app.R;
import com.norlatro.model.Id;

public class NoProjectsItem extends BaseItem {

    public NoProjectsItem() {
        super(Id.create(DrawerItemType.NO_PROJECTS.name()),
                DrawerItemType.NO_PROJECTS);
    }

    @Override
    public boolean expanded() {
        return true;
    }

    @Override
    public int iconResId() {
        return R.drawable.ic_menu_projects;
    }

    @Override
    public int labelExtraResId() {
        return R.string.label_ext_projects;
    }

    @Override
    public int labelResId() {
        return R.string.label_no_projects;
    }

}
