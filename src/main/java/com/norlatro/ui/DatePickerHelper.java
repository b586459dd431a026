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
    private DateTimeStruct minDate;
    private DateTimeStruct maxDate;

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
        // The fragment is built only once. Later calls ignore canClear, canSetTime and
        // positiveButtonResId.
        if (datePickerFragment == null) {
            datePickerFragment = DatePickerFragment.create(
                    initialDate, minDate, maxDate, canClear, canSetTime, positiveButtonResId
            ).withListener(listener);
        }
        // Dates reach the fragment only when the initial, minimum or maximum date differs from the
        // last one. A null initialDate is replaced with the current time.
        if (this.initialDate == null || !this.initialDate.isSameTime(initialDate)
                || !isSameDate(this.minDate, minDate) || !isSameDate(this.maxDate, maxDate)) {
            // We reset the values in the Fragment only if one of the dates has changed.
            this.minDate = minDate;
            this.maxDate = maxDate;
            this.initialDate = initialDate == null ? DateTimeStruct.create(DateTime.now(), false, false) : initialDate;
            datePickerFragment.set(this.initialDate, minDate, maxDate);
        }
        datePickerFragment.show(fragmentManager, "title datePicker");
    }

    /**
     * Sets the given listener to be notified when a date is set in this Picker.
     */
    public void setListener(DatePickerFragment.CleanableOnDateSetListener listener) {
        // Also reaches a fragment that was already created.
        this.listener = listener;
        if (datePickerFragment != null) {
            datePickerFragment.withListener(listener);
        }
    }

    private static boolean isSameDate(DateTimeStruct a, DateTimeStruct b) {
        return a == null ? b == null : b != null && a.isSameTime(b);
    }
}
