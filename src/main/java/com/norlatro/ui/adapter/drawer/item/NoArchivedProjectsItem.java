/*
 * Placeholder for an empty archived-projects group, sharing ARCHIVED_PROJECT's position 50000.
 * Because expanded returns true, it gets the selectable background and the missing-state tint,
 * with an extra label text.
 */
package com.norlatro.ui.adapter.drawer.item;

import com.norlatro.app.R;
import com.norlatro.model.Id;

public class NoArchivedProjectsItem extends BaseItem {

    public NoArchivedProjectsItem() {
        super(Id.create(DrawerItemType.NO_ARCHIVED_PROJECTS.name()),
                DrawerItemType.NO_ARCHIVED_PROJECTS);
    }

    @Override
    public boolean expanded() {
        return true;
    }

    @Override
    public int iconResId() {
        return R.drawable.ic_menu_archive;
    }

    @Override
    public int labelExtraResId() {
        return R.string.label_ext_archived_projects;
    }

    @Override
    public int labelResId() {
        return R.string.label_no_archived_projects;
    }

}
