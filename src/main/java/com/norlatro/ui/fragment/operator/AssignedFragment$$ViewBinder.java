/*
 * Connects AssignedFragment's assignedRecycler field to the fragment_assigned_recycler view found
 * in the given source when bind runs. unbind sets the field back to null, so the fragment no
 * longer holds the view after it is destroyed.
 */
package com.norlatro.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

// Generated code from Butter Knife. Do not modify!
public class AssignedFragment$$ViewBinder<T extends com.norlatro.ui.fragment.operator.AssignedFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_assigned_recycler, "field 'assignedRecycler'");
    target.assignedRecycler = finder.castView(view, R.id.fragment_assigned_recycler, "field 'assignedRecycler'");
  }

  @Override public void unbind(T target) {
    target.assignedRecycler = null;
  }
}
