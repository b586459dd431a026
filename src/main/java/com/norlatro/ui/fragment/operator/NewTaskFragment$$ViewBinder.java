/*
 * Wires the views of the new-task layout into NewTaskFragment's fields and links the start and due
 * date views' clicks to the fragment's handlers. bind looks up each id through the Finder, passing
 * a description of the field so that a missing required view can be reported by name. It then
 * casts the view to the field's type and assigns it, except the two containers, which are stored
 * as plain View. unbind clears every field that bind set, so it belongs after bind, once the views
 * are no longer needed.
 */
package com.norlatro.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlatro.app.R;

public class NewTaskFragment$$ViewBinder<T extends com.norlatro.ui.fragment.operator.NewTaskFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root handed to the Finder. Each date view is looked up once, then used both for
   * its field and for its click listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'nameEditView'");
    target.nameEditView = finder.castView(view, R.id.title, "field 'nameEditView'");
    view = finder.findRequiredView(source, R.id.projects_container, "field 'projectContainer'");
    target.projectContainer = view;
    view = finder.findRequiredView(source, R.id.projects, "field 'projectsView'");
    target.projectsView = finder.castView(view, R.id.projects, "field 'projectsView'");
    view = finder.findRequiredView(source, R.id.groups_container, "field 'groupContainer'");
    target.groupContainer = view;
    view = finder.findRequiredView(source, R.id.groups, "field 'groupsView'");
    target.groupsView = finder.castView(view, R.id.groups, "field 'groupsView'");
    view = finder.findRequiredView(source, R.id.start_date, "field 'startDateView' and method 'onClickStartAt'");
    target.startDateView = finder.castView(view, R.id.start_date, "field 'startDateView'");
    // DebouncingOnClickListener collapses rapid repeat taps, so a double tap does not open two
    // date pickers at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickStartAt();
      }
    });
    view = finder.findRequiredView(source, R.id.due_date, "field 'dueDateView' and method 'onClickDueAt'");
    target.dueDateView = finder.castView(view, R.id.due_date, "field 'dueDateView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickDueAt();
      }
    });
    view = finder.findRequiredView(source, R.id.assigned, "field 'assignedView'");
    target.assignedView = finder.castView(view, R.id.assigned, "field 'assignedView'");
    view = finder.findRequiredView(source, R.id.repeats_value, "field 'repeatsView'");
    target.repeatsView = finder.castView(view, R.id.repeats_value, "field 'repeatsView'");
  }

  /**
   * Only the field references are cleared here. The click listeners set in bind stay on the views,
   * which are released along with them.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.nameEditView = null;
    target.projectContainer = null;
    target.projectsView = null;
    target.groupContainer = null;
    target.groupsView = null;
    target.startDateView = null;
    target.dueDateView = null;
    target.assignedView = null;
    target.repeatsView = null;
  }
}
