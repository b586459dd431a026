/*
 * Connects the views of a date picker layout to the matching fields of a DatePickerFragment, and
 * later clears them. bind looks up eight views by resource id through the finder and casts the
 * ones whose fields need a narrower type than View. unbind sets the same eight fields to null, so
 * the fragment stops holding them once its view is gone.
 */
package com.norlatro.ui.fragment.operator;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.aigestudio.datepicker.views.DatePicker;

import com.norlatro.app.R;

public class DatePickerFragment$$ViewBinder<T extends DatePickerFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The quoted text names the field being filled; ButterKnife uses it in the error it
        // reports when a required view is missing from the layout.
        view = (View) finder.findRequiredView(source, R.id.frg_date_picker_dp, "field 'datePicker'");
        target.datePicker = (DatePicker) finder.castView(view, R.id.frg_date_picker_dp, "field 'datePicker'");

        view = (View) finder.findRequiredView(source, R.id.frg_date_picker_time_layout, "field 'timePicker'");
        // Fields typed as plain View take the found view as it is, with no cast step.
        target.timePicker = view;

        view = (View) finder.findRequiredView(source, R.id.frg_date_picker_time_value, "field 'timeValue'");
        target.timeValue = (TextView) finder.castView(view, R.id.frg_date_picker_time_value, "field 'timeValue'");

        view = (View) finder.findRequiredView(source, R.id.frg_date_picker_repeats_layout, "field 'repeats'");
        target.repeats = view;

        view = (View) finder.findRequiredView(source, R.id.frg_date_picker_repeats_value, "field 'repeatsValue'");
        target.repeatsValue = (TextView) finder.castView(view, R.id.frg_date_picker_repeats_value, "field 'repeatsValue'");

        view = (View) finder.findRequiredView(source, R.id.frg_date_picker_remove_btn, "field 'dateRemover'");
        target.dateRemover = view;

        view = (View) finder.findRequiredView(source, R.id.frg_date_picker_cancel_btn, "field 'dateCancel'");
        target.dateCancel = view;

        view = (View) finder.findRequiredView(source, R.id.frg_date_picker_save_btn, "field 'dateSave'");
        target.dateSave = (Button) finder.castView(view, R.id.frg_date_picker_save_btn, "field 'dateSave'");
    }

    @Override
    public void unbind(T target) {
        target.datePicker = null;
        target.timePicker = null;
        target.timeValue = null;
        target.repeats = null;
        target.repeatsValue = null;
        target.dateRemover = null;
        target.dateCancel = null;
        target.dateSave = null;
    }
}
