/*
 * Drawer entry for one archived project. It takes its id and name from a ProjectModel and sorts by
 * the ARCHIVED_PROJECT position plus a sub index chosen by the caller.
 */
package com.norlatro.ui.adapter.drawer.item;

import android.content.Context;

import com.norlatro.app.R;
import com.norlatro.model.database.ProjectModel;

public class ArchivedProjectItem extends BaseItem {

    private final String label;
    private final double subIndex;

    /**
     * The sort key is 50000 + subIndex, so a sub index of 2.5 gives 50002.5, after
     * NO_ARCHIVED_PROJECTS at 50000 and before USER at 60000.
     */
    public ArchivedProjectItem(ProjectModel project, double subIndex) {
        super(project.getId(), DrawerItemType.ARCHIVED_PROJECT);
        this.subIndex = subIndex;
        this.label = project.getName();
    }

    @Override
    public int iconResId() {
        return R.drawable.ic_menu_drag_handle;
    }

    @Override
    public String label(Context context) {
        return label;
    }

    @Override
    public int labelResId() {
        return R.string.label_new_project;
    }

    @Override
    public boolean selectable() {
        return true;
    }

    @Override
    public double subIndex() {
        return subIndex;
    }

}
