/*
 * Header entry for the archived projects group at position 40000, between the project entries and
 * the archived project entries; it is neither selectable nor clickable.
 */
package com.norlatro.ui.adapter.drawer.item;

import com.norlatro.app.R;
import com.norlatro.model.Id;

public class ArchivedProjectsItem extends BaseItem {

    public ArchivedProjectsItem() {
        super(Id.create(DrawerItemType.ARCHIVED_PROJECTS.name()),
                DrawerItemType.ARCHIVED_PROJECTS);
    }

    @Override
    public int iconResId() {
        return R.drawable.ic_menu_archive;
    }

    @Override
    public int labelResId() {
        return R.string.label_archived_projects;
    }

}
