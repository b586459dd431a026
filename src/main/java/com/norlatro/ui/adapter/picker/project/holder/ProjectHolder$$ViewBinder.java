/*
 * Binds ProjectHolder's title to R.id.hp_title in the source view, which is required to exist, and
 * clears that reference on unbind.
 */
package com.norlatro.ui.adapter.picker.project.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class ProjectHolder$$ViewBinder<T extends ProjectHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hp_title, "field 'title'");
    target.title = finder.castView(view, R.id.hp_title, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.title = null;
  }
}
