/*
 * Binds the four annotated view fields of ProjectThemesFragment to views in an inflated layout and
 * releases them again. bind looks up each view by id and casts it to its field's type, and unbind
 * clears the same fields.
 */
package com.norlatro.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class ProjectThemesFragment$$ViewBinder<T extends ProjectThemesFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these views cannot be bound.
    view = finder.findRequiredView(source, R.id.fragment_project_theme_scroll, "field 'scrollContainer'");
    target.scrollContainer = finder.castView(view, R.id.fragment_project_theme_scroll, "field 'scrollContainer'");
    view = finder.findRequiredView(source, R.id.fragment_project_theme_toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.fragment_project_theme_toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.fragment_project_themes_rg, "field 'themesRg'");
    target.themesRg = finder.castView(view, R.id.fragment_project_themes_rg, "field 'themesRg'");
    view = finder.findRequiredView(source, R.id.fragment_project_themes_task_view_id, "field 'taskView'");
    target.taskView = finder.castView(view, R.id.fragment_project_themes_task_view_id, "field 'taskView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops references to the views of a destroyed layout, so bind must run
    // again before the fields are used.
    target.scrollContainer = null;
    target.toolbar = null;
    target.themesRg = null;
    target.taskView = null;
  }
}
