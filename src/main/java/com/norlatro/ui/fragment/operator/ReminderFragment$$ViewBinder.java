/*
 * Connects the three reminder dialog views to the fields of a ReminderFragment. bind looks up each
 * id in the inflated view, requires it to be present and casts it to the field's type, failing
 * with the quoted field name otherwise. unbind sets the same three fields back to null.
 */
package com.norlatro.ui.fragment.operator;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class ReminderFragment$$ViewBinder<T extends ReminderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.fragment_reminder_date, "field 'date'");
    target.date = (TextView) finder.castView(view, R.id.fragment_reminder_date, "field 'date'");
    view = (View) finder.findRequiredView(source, R.id.fragment_reminder_notes, "field 'notes'");
    target.notes = (TextInputEditText) finder.castView(view, R.id.fragment_reminder_notes, "field 'notes'");
    view = (View) finder.findRequiredView(source, R.id.fragment_reminder_time, "field 'time'");
    target.time = (TextView) finder.castView(view, R.id.fragment_reminder_time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.date = null;
    target.notes = null;
    target.time = null;
  }
}
