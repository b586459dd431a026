/*
 * Copies views from an inflated layout into the fields of a GroupEditFragment and clears them
 * again. bind looks up each view by its resource id and casts it to the field's type. unbind nulls
 * the same five fields, so the fragment holds no views once its view is gone.
 */
package com.norlatro.ui.fragment.operator;

import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class GroupEditFragment$$ViewBinder<T extends GroupEditFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required. A missing id raises an error naming the field given in the last
    // argument, instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.fragment_group_groups, "field 'groupsView'");
    target.groupsView = finder.castView(view, R.id.fragment_group_groups, "field 'groupsView'");
    view = finder.findRequiredView(source, R.id.fragment_group_groups_container, "field 'groupsViewContainer'");
    target.groupsViewContainer = finder.castView(view, R.id.fragment_group_groups_container, "field 'groupsViewContainer'");
    view = finder.findRequiredView(source, R.id.fragment_group_title, "field 'nameEditView'");
    target.nameEditView = finder.castView(view, R.id.fragment_group_title, "field 'nameEditView'");
    view = finder.findRequiredView(source, R.id.fragment_group_scroll, "field 'scrollContainer'");
    target.scrollContainer = finder.castView(view, R.id.fragment_group_scroll, "field 'scrollContainer'");
    view = finder.findRequiredView(source, R.id.fragment_group_style_recycler, "field 'styleRecycler'");
    target.styleRecycler = finder.castView(view, R.id.fragment_group_style_recycler, "field 'styleRecycler'");
  }

  @Override
  public void unbind(T target) {
    // Must clear exactly the fields set in bind. It is reached through ButterKnife.unbind in the
    // fragment's onDestroyView.
    target.groupsView = null;
    target.groupsViewContainer = null;
    target.nameEditView = null;
    target.scrollContainer = null;
    target.styleRecycler = null;
  }
}
