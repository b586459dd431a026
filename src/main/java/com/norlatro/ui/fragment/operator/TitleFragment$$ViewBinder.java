/*
 * Copies the title input from an inflated layout onto TitleFragment's field, throwing if
 * fragment_title_input is missing, and nulls it on unbind so the fragment keeps no reference to
 * the destroyed view.
 */
package com.norlatro.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class TitleFragment$$ViewBinder<T extends TitleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_title_input, "field 'titleEditView'");
    target.titleEditView = finder.castView(view, R.id.fragment_title_input, "field 'titleEditView'");
  }

  @Override
  public void unbind(T target) {
    target.titleEditView = null;
  }
}
