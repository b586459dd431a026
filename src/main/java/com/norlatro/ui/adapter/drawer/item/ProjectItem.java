/*
 * Drawer entry for one active project. It takes its id and name from a ProjectModel and sorts at
 * 30000 plus the sub index given by the caller.
 */
package com.norlatro.ui.adapter.drawer.item;

import android.content.Context;

import com.norlatro.app.R;
import com.norlatro.model.database.ProjectModel;

import timber.log.Timber;

public class ProjectItem extends BaseItem {

    private final String label;
    private final double subIndex;

    public ProjectItem(ProjectModel project, double subIndex) {
        super(project.getId(), DrawerItemType.PROJECT);
        this.subIndex = subIndex;
        this.label = project.getName();
        // Logs the name and sub index at info level on every construction.
        Timber.i("%s VALUE %f", label, subIndex);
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

    @Override
    public String toString() {
        return "ProjectItem{" +
                "id=" + id() + ", " +
                "name=" + label + ", " +
                "sub index=" + subIndex +
                "}";
    }

}
