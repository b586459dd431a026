/*
 * Copies the six time-picker views of an inflated layout onto a TimePickerFragment's public fields
 * by resource id, and clears them on unbind; ButterKnife.bind and ButterKnife.unbind in the
 * fragment lead to these two methods.
 */
package com.norlatro.ui.fragment.operator;

import android.view.View;

import butterknife.ButterKnife;

import com.norlatro.app.R;

public class TimePickerFragment$$ViewBinder<T extends TimePickerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is not found under source, so the layout must hold every
    // one of these ids; the quoted label only feeds the error message.
    view = finder.findRequiredView(source, R.id.frg_date_picker_time_hour, "field 'timePickerHour'");
    target.timePickerHour = finder.castView(view, R.id.frg_date_picker_time_hour, "field 'timePickerHour'");
    view = finder.findRequiredView(source, R.id.frg_date_picker_time_minute, "field 'timePickerMinute'");
    target.timePickerMinute = finder.castView(view, R.id.frg_date_picker_time_minute, "field 'timePickerMinute'");
    view = finder.findRequiredView(source, R.id.frg_date_picker_time_picker_hour_add, "field 'timePickerHourAdd'");
    // The four step buttons are declared as plain View, so the found view is assigned without
    // castView.
    target.timePickerHourAdd = view;
    view = finder.findRequiredView(source, R.id.frg_date_picker_time_picker_hour_minus, "field 'timePickerHourMinus'");
    target.timePickerHourMinus = view;
    view = finder.findRequiredView(source, R.id.frg_date_picker_time_picker_minute_add, "field 'timePickerMinuteAdd'");
    target.timePickerMinuteAdd = view;
    view = finder.findRequiredView(source, R.id.frg_date_picker_time_picker_minute_minus, "field 'timePickerMinuteMinus'");
    target.timePickerMinuteMinus = view;
  }

  @Override
  public void unbind(T target) {
    // Dropping these references releases the destroyed view tree; any code that reads the fields
    // afterward sees null.
    target.timePickerHour = null;
    target.timePickerMinute = null;
    target.timePickerHourAdd = null;
    target.timePickerHourMinus = null;
    target.timePickerMinuteAdd = null;
    target.timePickerMinuteMinus = null;
  }
}
