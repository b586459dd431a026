package com.norlatro.ui;

import android.support.v4.app.FragmentManager;

import com.norlatro.model.DateTimeStruct;
import com.norlatro.ui.fragment.operator.DatePickerFragment;

import org.joda.time.DateTime;

/**
 * Helper class to display a {@link DatePickerFragment} with the given initial, minimum and maximum dates.
 */
public class DatePickerHelper {

    private DatePickerFragment.CleanableOnDateSetListener listener;
    private DatePickerFragment datePickerFragment;
    private DateTimeStruct initialDate;

    public DatePickerHelper() {
        // Left blank intentionally
    }

    public DatePickerHelper(DatePickerFragment.CleanableOnDateSetListener listener) {
        setListener(listener);
    }

    public void showDatePicker(
            FragmentManager fragmentManager, DateTimeStruct initialDate,
            DateTimeStruct minDate, DateTimeStruct maxDate,
            boolean canClear, boolean canSetTime, int positiveButtonResId) {
        // The fragment is built only once. Later calls ignore canClear, canSetTime,
        // positiveButtonResId and any listener set after creation.
        if (datePickerFragment == null) {
            datePickerFragment = DatePickerFragment.create(
                    initialDate, minDate, maxDate, canClear, canSetTime, positiveButtonResId
            ).withListener(listener);
        }
        // Dates reach the fragment only when the initial date differs from the last one. Changing
        // only minDate or maxDate does not reapply them. A null initialDate is replaced with the
        // current time.
        if (this.initialDate == null || !this.initialDate.isSameTime(initialDate)) {
            // We reset the values in the Fragment only if the initial date has changed.
            this.initialDate = initialDate == null ? DateTimeStruct.create(DateTime.now(), false, false) : initialDate;
            datePickerFragment.set(this.initialDate, minDate, maxDate);
        }
        datePickerFragment.show(fragmentManager, "title datePicker");
    }

    /**
     * Sets the given listener to be notified when a date is set in this Picker.
     */
    public void setListener(DatePickerFragment.CleanableOnDateSetListener listener) {
        // Only reaches a fragment that is created after this call.
        this.listener = listener;
    }
}
