/*
 * Binds the new-project dialog's five view fields to views looked up by id in the inflated layout,
 * casting each one to the widget type of its field, and sets them all back to null on unbind. The
 * third field is named members but comes from the view with id assigned. The quoted strings name
 * the field in the message the finder reports when a view is missing or has the wrong type.
 */
package com.norlatro.ui.fragment.operator;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.widget.PeopleFlowLayout;

public class NewProjectFragment$$ViewBinder<T extends com.norlatro.ui.fragment.operator.NewProjectFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.core, "field 'core'");
    target.core = finder.<ScrollView>castView(view, R.id.core, "field 'core'");
    view = finder.findRequiredView(source, R.id.emails, "field 'emails'");
    target.emails = finder.<EditText>castView(view, R.id.emails, "field 'emails'");
    view = finder.findRequiredView(source, R.id.assigned, "field 'members'");
    target.members = finder.<PeopleFlowLayout>castView(view, R.id.assigned, "field 'members'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.<EditText>castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.permissions, "field 'permissions'");
    target.permissions = finder.<TextView>castView(view, R.id.permissions, "field 'permissions'");
  }

  /**
   * Clearing every bound field here keeps the fragment from holding on to views after they are
   * unbound, so the field list must match the one in bind.
   */
  @Override public void unbind(T target) {
    target.core = null;
    target.emails = null;
    target.members = null;
    target.name = null;
    target.permissions = null;
  }
}
