/*
 * Binds the checklist row's views to the fields of a ChecklistHolder: bind looks up each required
 * view by resource id in the source and casts it to the field's type, and unbind clears the same
 * fields.
 */
package com.norlatro.ui.adapter.checklist.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.widget.RoundImageButton;

public class ChecklistHolder$$ViewBinder<T extends ChecklistHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_checklist_container, "field 'container'");
    target.container = finder.castView(view, R.id.item_checklist_container, "field 'container'");
    view = finder.findRequiredView(source, R.id.item_checklist_remove, "field 'removeButton'");
    target.removeButton = finder.castView(view, R.id.item_checklist_remove, "field 'removeButton'");
    view = finder.findRequiredView(source, R.id.item_checklist_status_button, "field 'statusButton'");
    target.statusButton = finder.castView(view, R.id.item_checklist_status_button, "field 'statusButton'");
    // The container field is declared as a plain View, so the found view is assigned without a
    // cast.
    view = finder.findRequiredView(source, R.id.item_checklist_status_button_container, "field 'statusButtonContainer'");
    target.statusButtonContainer = view;
    view = finder.findRequiredView(source, R.id.item_checklist_text, "field 'name'");
    target.name = finder.castView(view, R.id.item_checklist_text, "field 'name'");
  }

  /**
   * Nulling each field drops the holder's references to the row's views once they are no longer
   * bound.
   */
  @Override public void unbind(T target) {
    target.container = null;
    target.removeButton = null;
    target.statusButton = null;
    target.statusButtonContainer = null;
    target.name = null;
  }
}
