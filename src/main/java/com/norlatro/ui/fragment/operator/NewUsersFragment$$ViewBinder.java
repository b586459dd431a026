/*
 * Binds the three view fields of a NewUsersFragment to views looked up by id in the given source,
 * and fails if any view is missing. Unbind sets the same fields back to null.
 */
package com.norlatro.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class NewUsersFragment$$ViewBinder<T extends com.norlatro.ui.fragment.operator.NewUsersFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.core, "field 'core'");
    target.core = finder.castView(view, R.id.core, "field 'core'");
    // The members field is looked up under the assigned id, but the description passed in names
    // the field, so a missing view is reported as 'members'.
    view = finder.findRequiredView(source, R.id.assigned, "field 'members'");
    target.members = finder.castView(view, R.id.assigned, "field 'members'");
    view = finder.findRequiredView(source, R.id.emails, "field 'emails'");
    target.emails = finder.castView(view, R.id.emails, "field 'emails'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means the fragment no longer holds references to views from a torn-down
    // layout.
    target.core = null;
    target.members = null;
    target.emails = null;
  }
}
