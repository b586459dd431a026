/*
 * Finds the ht_content view of a TaskHolder, casts it to TaskView, stores it in the background
 * field, and clears that field on unbind.
 */
package com.norlatro.ui.adapter.group.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.widget.TaskView;

public class TaskHolder$$ViewBinder<T extends TaskHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a layout lacking ht_content stops binding with an error naming
    // 'background'.
    view = (View) finder.findRequiredView(source, R.id.ht_content, "field 'background'");
    target.background = (TaskView) finder.castView(view, R.id.ht_content, "field 'background'");
  }

  @Override public void unbind(T target) {
    target.background = null;
  }
}
