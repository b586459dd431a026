/*
 * Shows a dialog for picking a day, with an optional time of day, an optional repeat rule and a
 * clear button, and reports the result to a CleanableOnDateSetListener. A caller builds it with
 * one of the create factories, which call set() to clamp the initial day between the optional
 * bounds and copy every setting into the arguments bundle, and attaches the receiver with
 * withListener. onCreate reads that bundle back when the dialog is recreated, and onCreateView
 * calls initDialog to fill the calendar and wire the click handlers. The handlers keep year,
 * month, day, hour, minute, frequency and type current, and saving turns them into a
 * DateTimeStruct and an optional Repeats.
 */
package com.norlatro.ui.fragment.operator;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.Repeats;
import com.norlatro.model.RepeatsType;
import com.norlatro.ui.fragment.ChildDialogFragment;
import com.jakewharton.rxbinding.view.RxView;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;

import timber.log.Timber;

public class DatePickerFragment extends ChildDialogFragment {

    /**
     * Text for the repeats row when no repeat type is chosen.
     */
    private static final String NEVER = "Never";

    /**
     * Keys under which create() and set() store their settings in the arguments bundle, so
     * onCreate can restore them.
     */
    private static final String ARG_INITIAL_DATE = "initial_date";
    private static final String ARG_MIN_DATE = "min_date";
    private static final String ARG_MAX_DATE = "max_date";
    private static final String ARG_HOUR = "hour";
    private static final String ARG_MINUTE = "minute";
    private static final String ARG_CAN_SET_REPEATS = "can_set_repeats";
    private static final String ARG_FREQUENCY = "frequency";
    private static final String ARG_TYPE = "type";
    private static final String ARG_CAN_CLEAR = "can_clear";
    private static final String ARG_CAN_SET_TIME = "can_set_time";
    private static final String ARG_POSITIVE_BUTTON_RES_ID = "positive_button_res_id";

    /**
     * onDateSet is called on save, with null repeats when the repeats row is hidden; onDateCleared
     * is called by the remove button. Cancel calls neither.
     */
    public interface CleanableOnDateSetListener {
        void onDateSet(DateTimeStruct date, @Nullable Repeats repeats);

        void onDateCleared();
    }

    @Bind(R.id.frg_date_picker_dp) DatePicker datePicker;
    @Bind(R.id.frg_date_picker_time_layout) View timePicker;
    @Bind(R.id.frg_date_picker_time_value) TextView timeValue;
    @Bind(R.id.frg_date_picker_repeats_layout) View repeats;
    @Bind(R.id.frg_date_picker_repeats_value) TextView repeatsValue;
    @Bind(R.id.frg_date_picker_remove_btn) View dateRemover;
    @Bind(R.id.frg_date_picker_cancel_btn) View dateCancel;
    @Bind(R.id.frg_date_picker_save_btn) Button dateSave;

    /**
     * Set only by withListener; the remove and save handlers call it with no null check, so it
     * must be set before either button is pressed.
     */
    private CleanableOnDateSetListener listener;

    /**
     * canClear and canSetTime start true, so the first create overload, which never stores them,
     * leaves both the remove button and the time row visible.
     */
    private boolean canClear = true;
    private boolean canSetTime = true;
    private boolean canSetRepeats;
    /**
     * Zero keeps the save button's label from the layout; any other value is used as a string
     * resource id.
     */
    private int positiveButtonResId;

    private DateTimeStruct initialDate;
    private DateTimeStruct minDate;
    private DateTimeStruct maxDate;

    /**
     * -1 in hour or minute means no time is chosen: the time row shows Not set and saving falls
     * back to midnight in UTC.
     */
    private int hour = -1;
    private int minute = -1;
    /**
     * The day that save will use, with a 1-based month as Joda gives it; initDialog, set() and
     * each pick in the calendar update it.
     */
    private int year;
    private int month;
    private int day;

    /**
     * A null type means no repeats, and getRepeats then ignores frequency.
     */
    private long frequency;
    private RepeatsType type;

    @Override
    public void injectAppComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public int layoutResId() {
        return R.layout.fragment_date_picker;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // initDialog reads the bound views and initialDate. It must therefore run after the view
        // exists and after create() or set() has filled initialDate (or onCreate has read it back
        // from the arguments), or initialDate.date() fails.
        initDialog();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(1, R.style.DroptaskTheme_Activity_Dialog);
        // A dialog the system recreated has lost what create() and set() put in its fields.
        if (savedInstanceState != null) {
            final Bundle args = getArguments();
            initialDate = args.getParcelable(ARG_INITIAL_DATE);
            minDate = args.getParcelable(ARG_MIN_DATE);
            maxDate = args.getParcelable(ARG_MAX_DATE);
            hour = args.getInt(ARG_HOUR);
            minute = args.getInt(ARG_MINUTE);
            canSetRepeats = args.getBoolean(ARG_CAN_SET_REPEATS);
            frequency = args.getLong(ARG_FREQUENCY);
            type = (RepeatsType) args.getSerializable(ARG_TYPE);
            // The default keeps the field's value when the key was never written, as with the
            // first create overload.
            canClear = args.getBoolean(ARG_CAN_CLEAR, canClear);
            canSetTime = args.getBoolean(ARG_CAN_SET_TIME, canSetTime);
            positiveButtonResId = args.getInt(ARG_POSITIVE_BUTTON_RES_ID);
        }
    }

    public void initDialog() {
        // Once set() has run, initialDate is never null here, because set() replaces a missing
        // date with the current moment.
        DateTime initDateTime = initialDate.date();
        // Saving without picking another day keeps the initial one.
        year = initDateTime.getYear();
        month = initDateTime.getMonthOfYear();
        day = initDateTime.getDayOfMonth();
        datePicker.setDate(initDateTime.getYear(), initDateTime.getMonthOfYear(), initDateTime.getDayOfMonth());
        datePicker.setMode(DPMode.SINGLE);
        datePicker.setFestivalDisplay(false);
        // A missing minimum is passed on as null, while a missing maximum is replaced by a fixed
        // far-future day.
        datePicker.setMinDate(minDate != null ? minDate.date() : null);
        datePicker.setMaxDate(maxDate != null ? maxDate.date() : new DateTime(2100, 1, 1, 12, 0, 0, 0));
        datePicker.setOnDatePickedListener(date -> {
            Timber.d("picked date: %s", date);
            // The picker reports the day as text in year-month-day order without zero padding,
            // which this pattern parses; only the date parts are kept.
            final DateTime dateTime = DateTime.parse(date, DateTimeFormat.forPattern("yyyy-M-d"));
            year = dateTime.getYear();
            month = dateTime.getMonthOfYear();
            day = dateTime.getDayOfMonth();
            Timber.d("picked date: %d %d %d", year, month, day);
        });

        timePicker.setVisibility(canSetTime ? View.VISIBLE : View.GONE);
        setTimeValueText(hour, minute);
        RxView.clicks(timePicker).compose(bindToLifecycle()).subscribe(ignored -> {
                    final DateTime now = DateTime.now();
                    // Opens on the chosen time, or on the current hour and minute when none is
                    // set, so hour -1 at 14:30 opens the time dialog at 14 and 30.
                    TimePickerFragment.create(hour != -1 ? hour: now.getHourOfDay(), minute != -1 ? minute : now.getMinuteOfHour()).withListener(new TimePickerFragment.TimeSetListener() {
                        @Override
                        public void onTimeSet(int hour, int minute) {
                            DatePickerFragment.this.hour = hour;
                            DatePickerFragment.this.minute = minute;
                            setTimeValueText(hour, minute);
                        }

                        @Override
                        public void onTimeCleared() {
                            DatePickerFragment.this.hour = -1;
                            DatePickerFragment.this.minute = -1;
                            // hour and minute here are the fragment's fields, which were just
                            // reset to -1, so the row shows Not set.
                            setTimeValueText(hour, minute);
                        }
                    }).show(getChildFragmentManager(), "time-picker in date picker");
                });

        dateRemover.setVisibility(canClear ? View.VISIBLE : View.GONE);
        RxView.clicks(dateRemover).compose(bindToLifecycle()).subscribe(ignored -> {
            dismiss();
            listener.onDateCleared();
        });
        RxView.clicks(dateCancel).compose(bindToLifecycle()).subscribe(ignored -> {
            dismiss();
        });

        if (positiveButtonResId != 0) {
            dateSave.setText(positiveButtonResId);
        }

        RxView.clicks(dateSave).compose(bindToLifecycle()).subscribe(ignored -> {
            dismiss();
            // A time counts as set only when both parts are zero or more; clearing the time sets
            // both to -1.
            final boolean timeWasSet = hour > -1 && minute > -1;
            // if u can't set time, time becomes zero, if u did not set time, time becomes zero
            final int hour = canSetTime ? (this.hour < 0 ? 0 : this.hour) : 0;
            final int minute = canSetTime ? (this.minute < 0 ? 0 : this.minute) : 0;
            // With the time row shown and 9:05 chosen, the result is 09:05 in the device zone with
            // hasTime true. With no time chosen, or with the time row hidden, it is 00:00 UTC on
            // the picked day with hasTime false.
            final DateTime dateTime = new DateTime(year, month, day, hour, minute, 0, 0, (canSetTime && timeWasSet ? DateTimeZone.getDefault() : DateTimeZone.UTC));
            final DateTimeStruct date = DateTimeStruct.create(dateTime, canSetTime && timeWasSet, false);
            Timber.d("Date to save: %s", date.toString());
            // Only canSetRepeats controls the row's visibility, so a hidden row gives null repeats
            // even when a type is stored.
            final boolean saveRepeats = repeats.getVisibility() == View.VISIBLE;
            // The rule given to the listener is created with the saved date, while the rule built
            // for the row text gets null.
            listener.onDateSet(date, saveRepeats ? getRepeats(date) : null);
        });

        repeats.setVisibility(canSetRepeats ? View.VISIBLE : View.GONE);
        // Shows the rule passed to create(), or Never when none was given.
        final Repeats r = getRepeats(null);
        repeatsValue.setText(r != null ? r.text(getContext()) : NEVER);
        RxView.clicks(repeats).compose(bindToLifecycle()).subscribe(ignored -> {
            RepeatsPickerFragment.create(getRepeats(null)).withListener(new RepeatsPickerFragment.RepeatsSetListener() {
                @Override
                public void onRepeatsSelected(long frequency, RepeatsType type) {
                    DatePickerFragment.this.frequency = frequency;
                    DatePickerFragment.this.type = type;
                    repeatsValue.setText(Repeats.create(type, frequency, null).text(getContext()));
                }

                @Override
                public void onRepeatsCleared() {
                    // Only type is reset: the old frequency stays, but getRepeats ignores it while
                    // type is null.
                    DatePickerFragment.this.type = null;
                    repeatsValue.setText(NEVER);
                }
            }).show(getChildFragmentManager(), "repeats-picker in date picker");
        });
    }

    public static DatePickerFragment create(@Nullable DateTimeStruct initialDate, @Nullable DateTimeStruct minDate, @Nullable DateTimeStruct maxDate, @Nullable Repeats repeats, boolean canSetRepeats) {
        final DatePickerFragment fragment = new DatePickerFragment();
        final Bundle args = new Bundle();
        // The bundle is attached before set() runs, because set() writes the three dates into it
        // through getArguments().
        fragment.setArguments(args);
        fragment.set(initialDate, minDate, maxDate);
        // Hour and minute come from the initialDate argument, not from the clamped copy that set()
        // keeps; a null date, or one without a time, gives -1 for both.
        fragment.hour = ((initialDate != null && initialDate.hasTime()) ? initialDate.date().getHourOfDay() : -1);
        fragment.minute = ((initialDate != null && initialDate.hasTime()) ? initialDate.date().getMinuteOfHour() : -1);
        fragment.canSetRepeats = canSetRepeats;
        fragment.frequency = repeats != null ? repeats.frequency() : 0;
        fragment.type = repeats != null ? repeats.type() : null;
        args.putInt(ARG_HOUR, fragment.hour);
        args.putInt(ARG_MINUTE, fragment.minute);
        args.putBoolean(ARG_CAN_SET_REPEATS, canSetRepeats);
        args.putLong(ARG_FREQUENCY, fragment.frequency);
        args.putSerializable(ARG_TYPE, fragment.type);
        return fragment;
    }

    /**
     * Builds a dialog without repeats through the other factory, then writes the clear, time and
     * button-label options to both the fields and the arguments, so they survive recreation.
     */
    public static DatePickerFragment create(@Nullable DateTimeStruct initialDate, @Nullable DateTimeStruct minDate, @Nullable DateTimeStruct maxDate, boolean canClear, boolean canSetTime, int positiveButtonResId) {
        final DatePickerFragment fragment = create(initialDate, minDate, maxDate, null, false);
        fragment.canClear = canClear;
        fragment.canSetTime = canSetTime;
        fragment.positiveButtonResId = positiveButtonResId;
        fragment.getArguments().putBoolean(ARG_CAN_CLEAR, canClear);
        fragment.getArguments().putBoolean(ARG_CAN_SET_TIME, canSetTime);
        fragment.getArguments().putInt(ARG_POSITIVE_BUTTON_RES_ID, positiveButtonResId);
        return fragment;
    }

    /**
     * Returns this so it can be chained after create(). The listener is kept only in the field,
     * not in the arguments.
     */
    public DatePickerFragment withListener(CleanableOnDateSetListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Clamps the initial date to the bounds. A date before minDate becomes a copy of minDate, a
     * date after maxDate becomes a copy of maxDate, and a null date, or one with no DateTime,
     * becomes now without a time. A bound with no DateTime is dropped. For example, an initial
     * date three days before minDate ends up equal to minDate.
     */
    public void set(@Nullable DateTimeStruct initialDate, @Nullable DateTimeStruct minDate, @Nullable DateTimeStruct maxDate) {
        Timber.w("initial date: " + initialDate);
        Timber.w("minimum date: " + minDate);
        Timber.w("maximum date: " + maxDate);

        this.initialDate = initialDate != null && initialDate.date() != null ? initialDate : DateTimeStruct.create(DateTime.now(), false, false);
        if (minDate == null || minDate.date() == null) {
            this.minDate = null;
        } else {
            this.initialDate = this.initialDate.isBefore(minDate) ? minDate.clone() : this.initialDate;
            this.minDate = minDate;
        }
        if (maxDate == null || maxDate.date() == null) {
            this.maxDate = null;
        } else {
            this.initialDate = this.initialDate.isAfter(maxDate) ? maxDate.clone() : this.initialDate;
            this.maxDate = maxDate;
        }
        // The arguments must already be attached, as create() does; onCreate reads these values
        // back.
        getArguments().putParcelable(ARG_INITIAL_DATE, this.initialDate);
        getArguments().putParcelable(ARG_MIN_DATE, this.minDate);
        getArguments().putParcelable(ARG_MAX_DATE, this.maxDate);

        // datePicker is non-null only after the view is bound, so calling set() on a dialog that
        // is already shown also moves the calendar and the day to be saved.
        if (datePicker != null) {
            final DateTime dateTime = this.initialDate.date();
            year = dateTime.getYear();
            month = dateTime.getMonthOfYear();
            day = dateTime.getDayOfMonth();
            datePicker.setDate(dateTime.getYear(), dateTime.getMonthOfYear(), dateTime.getDayOfMonth());
        }
    }

    /**
     * A negative hour or minute shows Not set; otherwise 9 and 5, for example, show as 09:05.
     */
    private void setTimeValueText(int hour, int minute) {
        if (hour < 0 || minute < 0) {
            timeValue.setText("Not set");
        } else {
            timeValue.setText(getFixedTimeValue(hour) + ":" + getFixedTimeValue(minute));
        }
    }

    private String getFixedTimeValue(int hourOrMinute) {
        return String.format("%02d", hourOrMinute);
    }

    /**
     * Returns null when no repeat type is chosen; otherwise builds a rule from type and frequency
     * with the given date, which may be null.
     */
    private Repeats getRepeats(DateTimeStruct initialDate) {
        return type != null ? Repeats.create(type, frequency, initialDate) : null;
    }
}
