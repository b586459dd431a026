/*
 * Connects ProjectFragment's view fields to the views in its layout, and disconnects them again.
 * bind looks up each required view by id in source and casts it to the field's type. If a view is
 * missing, findRequiredView fails and names the field given in the quoted string. bind also reads
 * an integer resource into setNameActionId. unbind sets every view field to null, so the fragment
 * stops holding references to its views.
 */
package com.norlatro.ui.fragment.project;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

/**
 * The type parameter T lets the same binder fill these fields on ProjectFragment or any subclass
 * of it.
 */
public class ProjectFragment$$ViewBinder<T extends ProjectFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Required views.
        View view;
        view = finder.findRequiredView(source, R.id.details, "field 'details'");
        target.details = finder.castView(view, R.id.details, "field 'details'");
        // Field names and ids differ here: members is bound to R.id.assigned, and addMembers to
        // R.id.add_assigned. The quoted text names the field, not the id, so error messages point
        // at the field.
        view = finder.findRequiredView(source, R.id.assigned, "field 'members'");
        target.members = finder.castView(view, R.id.assigned, "field 'members'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.add_assigned, "field 'addMembers'");
        target.addMembers = finder.castView(view, R.id.add_assigned, "field 'addMembers'");
        view = finder.findRequiredView(source, R.id.permissions, "field 'permissions'");
        target.permissions = finder.castView(view, R.id.permissions, "field 'permissions'");
        view = finder.findRequiredView(source, R.id.project_themes, "field 'projectThemes'");
        target.projectThemes = finder.castView(view, R.id.project_themes, "field 'projectThemes'");
        // pagerPanel takes the found view directly, without castView, so this field is held as a
        // plain View. progressBar below is assigned the same way.
        view = finder.findRequiredView(source, R.id.pager_panel, "field 'pagerPanel'");
        target.pagerPanel = view;
        view = finder.findRequiredView(source, R.id.projects_tabs, "field 'projectsTabs'");
        target.projectsTabs = finder.castView(view, R.id.projects_tabs, "field 'projectsTabs'");
        view = finder.findRequiredView(source, R.id.indicator_recycler, "field 'indicatorView'");
        target.indicatorView = finder.castView(view, R.id.indicator_recycler, "field 'indicatorView'");
        view = finder.findRequiredView(source, R.id.projects_period_panel, "field 'customTabLayout'");
        target.customTabLayout = finder.castView(view, R.id.projects_period_panel, "field 'customTabLayout'");
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.calendar_by, "field 'calendarBy'");
        target.calendarBy = finder.castView(view, R.id.calendar_by, "field 'calendarBy'");
        view = finder.findRequiredView(source, R.id.layout_fragment_project_progressbar, "field 'progressBar'");
        target.progressBar = view;
        view = finder.findRequiredView(source, R.id.core, "field 'core'");
        target.core = finder.castView(view, R.id.core, "field 'core'");
        // This value comes from resources rather than a view, so it uses the Context obtained from
        // source. It is assigned after all views are found.
        target.setNameActionId = finder.getContext(source).getResources().getInteger(R.integer.set_name_ime_action);
    }

    /**
     * unbind clears the fields in the same order as bind. setNameActionId is not reset, so it
     * keeps the last value read.
     */
    @Override public void unbind(T target) {
        target.details = null;
        target.members = null;
        target.name = null;
        target.addMembers = null;
        target.permissions = null;
        target.projectThemes = null;
        target.pagerPanel = null;
        target.projectsTabs = null;
        target.indicatorView = null;
        target.customTabLayout = null;
        target.pager = null;
        target.calendarBy = null;
        target.progressBar = null;
        target.core = null;
    }
}
