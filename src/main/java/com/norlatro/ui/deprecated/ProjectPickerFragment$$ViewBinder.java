/*
 * Wires a ProjectPickerFragment's list view: bind looks up the required view with id fcp_list in
 * the source and casts it into listView, and unbind sets that field back to null.
 */
package com.norlatro.ui.deprecated;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class ProjectPickerFragment$$ViewBinder<T extends ProjectPickerFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fcp_list, "field 'listView'");
    target.listView = finder.castView(view, R.id.fcp_list, "field 'listView'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
