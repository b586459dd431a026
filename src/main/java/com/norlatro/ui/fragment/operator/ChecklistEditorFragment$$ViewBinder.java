/*
 * Binds ChecklistEditorFragment's textInput field to the required fragment_checklist_text view
 * found in the source. unbind clears the field, so the fragment drops its reference once its view
 * is destroyed.
 */
package com.norlatro.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

// Generated code from Butter Knife. Do not modify!
public class ChecklistEditorFragment$$ViewBinder<T extends com.norlatro.ui.fragment.operator.ChecklistEditorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_checklist_text, "field 'textInput'");
    target.textInput = finder.castView(view, R.id.fragment_checklist_text, "field 'textInput'");
  }

  @Override public void unbind(T target) {
    target.textInput = null;
  }
}
