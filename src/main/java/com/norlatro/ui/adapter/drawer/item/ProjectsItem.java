/*
 * Header entry for the projects group at position 10000; it is neither selectable nor clickable,
 * so it uses the plain colours.
 */
package com.norlatro.ui.adapter.drawer.item;

import com.norlatro.app.R;
import com.norlatro.model.Id;

public class ProjectsItem extends BaseItem {

    public ProjectsItem() {
        super(Id.create(DrawerItemType.PROJECTS.name()),
                DrawerItemType.PROJECTS);
    }

    @Override
    public int iconResId() {
        return R.drawable.ic_menu_projects;
    }

    @Override
    public int labelResId() {
        return R.string.label_projects;
    }

}
