/*
 * Binds the ten view fields of a GroupFragment to views looked up by id in a given source, and
 * clears those same fields again on unbind. GroupFragment triggers both through ButterKnife.bind
 * in onCreateView and ButterKnife.unbind in onDestroy, so the fields are usable only between those
 * two calls.
 */
package com.norlatro.ui.fragment.project;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class GroupFragment$$ViewBinder<T extends GroupFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is located with findRequiredView, which fails with the quoted field description if
   * the id is absent from the source, and then castView converts the view to the field's declared
   * type; one view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_button, "field 'editButton'");
    target.editButton = finder.castView(view, R.id.edit_button, "field 'editButton'");
    view = finder.findRequiredView(source, R.id.core, "field 'core'");
    target.core = finder.castView(view, R.id.core, "field 'core'");
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.empty, "field 'empty'");
    view = finder.findRequiredView(source, R.id.empty_image, "field 'emptyImage'");
    target.emptyImage = finder.castView(view, R.id.empty_image, "field 'emptyImage'");
    view = finder.findRequiredView(source, R.id.label_container, "field 'labelContainer'");
    target.labelContainer = finder.castView(view, R.id.label_container, "field 'labelContainer'");
    view = finder.findRequiredView(source, R.id.group_nest_background, "field 'nestBackground'");
    target.nestBackground = finder.castView(view, R.id.group_nest_background, "field 'nestBackground'");
    view = finder.findRequiredView(source, R.id.group_nest, "field 'nestContainer'");
    target.nestContainer = finder.castView(view, R.id.group_nest, "field 'nestContainer'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'text'");
    target.text = finder.castView(view, R.id.empty_text, "field 'text'");
    view = finder.findRequiredView(source, R.id.group_label_panel, "field 'labelContainerLayout'");
    target.labelContainerLayout = finder.castView(view, R.id.group_label_panel, "field 'labelContainerLayout'");
  }

  /**
   * Nulls exactly the fields assigned in bind so the fragment keeps no references to the destroyed
   * view tree; any field added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.editButton = null;
    target.core = null;
    target.empty = null;
    target.emptyImage = null;
    target.labelContainer = null;
    target.nestBackground = null;
    target.nestContainer = null;
    target.recyclerView = null;
    target.text = null;
    target.labelContainerLayout = null;
  }
}
