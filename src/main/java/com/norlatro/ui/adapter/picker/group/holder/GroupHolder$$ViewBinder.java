/*
 * ButterKnife binder that finds the title, nest background and nest value views in the given
 * source by resource id and casts them into GroupHolder's fields; unbind clears the same three
 * fields.
 */
package com.norlatro.ui.adapter.picker.group.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class GroupHolder$$ViewBinder<T extends GroupHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when a view is absent, and its message includes the given field
   * description; castView converts the found view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hg_title, "field 'title'");
    target.title = finder.castView(view, R.id.hg_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.group_nest_background, "field 'nestBackground'");
    target.nestBackground = finder.castView(view, R.id.group_nest_background, "field 'nestBackground'");
    view = finder.findRequiredView(source, R.id.group_nest_value, "field 'nestValue'");
    target.nestValue = finder.castView(view, R.id.group_nest_value, "field 'nestValue'");
  }

  /**
   * Clearing the fields drops the holder's references to the views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.nestBackground = null;
    target.nestValue = null;
  }
}
