/*
 * Shows a dialog for choosing an hour and a minute with two zero-padded counters stepped by four
 * buttons, and reports the result to a TimeSetListener. create stores the start values,
 * onCreateDialog inflates and binds the layout, fills the counters and wires the step buttons, and
 * onStart takes over the Set button to parse the counters back into ints. The counter text is the
 * only record of the current time: every step parses it, changes it and writes it back.
 */
package com.norlatro.ui.fragment.operator;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.Injectable;
import com.jakewharton.rxbinding.view.RxView;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import timber.log.Timber;

public class TimePickerFragment extends RxDialogFragment implements Injectable {

    /**
     * onTimeSet receives the parsed counters, each -1 if its text could not be parsed;
     * onTimeCleared fires from the Remove button.
     */
    public interface TimeSetListener {
        void onTimeSet(int hour, int minute);

        void onTimeCleared();
    }

    /**
     * Set through withListener and may be null, in which case both buttons only close the dialog.
     */
    private TimeSetListener listener;

    private int initialHour;
    private int initialMinute;

    @Bind(R.id.frg_date_picker_time_hour) public TextView timePickerHour;
    @Bind(R.id.frg_date_picker_time_minute) public TextView timePickerMinute;

    @Bind(R.id.frg_date_picker_time_picker_hour_add) public View timePickerHourAdd;
    @Bind(R.id.frg_date_picker_time_picker_hour_minus) public View timePickerHourMinus;
    @Bind(R.id.frg_date_picker_time_picker_minute_add) public View timePickerMinuteAdd;
    @Bind(R.id.frg_date_picker_time_picker_minute_minus) public View timePickerMinuteMinus;

    @Override
    public void injectAppComponent(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getDropTaskApplication();
        injectAppComponent(DropTaskApp.getAppComponent());
    }

    @Override @SuppressLint("DefaultLocale") public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_time_picker, null);
        // Set gets a null listener here so the button exists; its real handler is attached in
        // onStart, once the dialog has created its buttons.
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.DroptaskTheme_Activity_Dialog).setTitle("Time picker").setView(view).setPositiveButton("Set", null).create();
        dialog.setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, view);

        // remove button
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Remove", (dialog1, which) -> {
            if (listener != null) {
                listener.onTimeCleared();
            }
        });

        // set initial values
        timePickerHour.setText(getFixedTimeValue(initialHour));
        timePickerMinute.setText(getFixedTimeValue(initialMinute));

        // wire listeners
        RxView.clicks(timePickerHourAdd).compose(bindToLifecycle()).subscribe((v) -> addIntValue(timePickerHour, 24));
        RxView.clicks(timePickerHourMinus).compose(bindToLifecycle()).subscribe((v) -> minusIntValue(timePickerHour, 24));
        RxView.clicks(timePickerMinuteAdd).compose(bindToLifecycle()).subscribe((v) -> addIntValue(timePickerMinute, 60));
        RxView.clicks(timePickerMinuteMinus).compose(bindToLifecycle()).subscribe((v) -> minusIntValue(timePickerMinute, 60));

        return dialog;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override public void onStart() {
        super.onStart();
        // The cast holds because onCreateDialog returns an AlertDialog; by onStart the dialog is
        // shown and its buttons exist, which getButton needs.
        AlertDialog d = (AlertDialog) getDialog();
        if (d != null) {
            Button positiveButton = d.getButton(Dialog.BUTTON_POSITIVE);
            if (positiveButton != null) {
                // Replacing the button's own listener means a click no longer closes the dialog by
                // itself, so dismiss() is called after reporting.
                positiveButton.setOnClickListener((v) -> {
                    if (listener != null) {
                        listener.onTimeSet(getIntValue(timePickerHour), getIntValue(timePickerMinute));
                    }
                    dismiss();
                });
            }
        }
    }

    public TimePickerFragment withListener(TimeSetListener listener) {
        this.listener = listener;
        return this;
    }

    private DropTaskApp getDropTaskApplication() {
        return (DropTaskApp) getActivity().getApplication();
    }

    /**
     * The start values go into plain fields read by onCreateDialog, so they must be set through
     * this factory before the dialog is shown.
     */
    public static TimePickerFragment create(int initialHour, int initialMinute) {
        TimePickerFragment fragment = new TimePickerFragment();
        fragment.initialHour = initialHour;
        fragment.initialMinute = initialMinute;
        return fragment;
    }

    /**
     * Returns the number shown, or -1 when the text is empty or not an integer; parse failures are
     * logged, not thrown.
     */
    private int getIntValue(TextView textView) {
        int value = -1;
        try {
            String string = textView.getText().toString();
            if (string != null && !string.isEmpty()) {
                value = Integer.parseInt(string);
            }
        } catch (Exception e) {
            Timber.e(e, "err");
        }
        return value;
    }

    private String getFixedTimeValue(int hourOrMinute) {
        // Pads to two digits, e.g. 7 becomes "07"; values of three or more digits are left as they
        // are.
        return String.format("%02d", hourOrMinute);
    }

    private void addIntValue(TextView textView, int maxValue) {
        if (textView != null) {
            String value = textView.getText().toString();
            if (value != null && !value.isEmpty()) {
                try {
                    int valueInt = Integer.parseInt(value);
                    // Wraps forward: with maxValue 24, 23 exceeds 22 and becomes 23 - 23 = 0,
                    // while 5 becomes 6; with 60, 59 becomes 0.
                    if (valueInt > (maxValue - 2)) {
                        valueInt = valueInt - (maxValue - 1);
                    } else {
                        valueInt = valueInt + 1;
                    }

                    textView.setText(getFixedTimeValue(valueInt));
                } catch (Exception e) {
                    Timber.e(e, "err");
                    // Unparseable text resets the counter to "00", as empty text does below.
                    textView.setText("00");
                }
            } else {
                textView.setText("00");
            }
        }
    }

    private void minusIntValue(TextView textView, int maxValue) {
        if (textView != null) {
            String value = textView.getText().toString();
            if (value != null && !value.isEmpty()) {
                try {
                    int valueInt = Integer.parseInt(value);
                    // Wraps backward: 0 becomes 0 + 23 = 23 for hours, or 59 for minutes; any
                    // other value drops by one.
                    if (valueInt < 1) {
                        valueInt = valueInt + (maxValue - 1);
                    } else {
                        valueInt = valueInt - 1;
                    }
                    textView.setText(getFixedTimeValue(valueInt));
                } catch (Exception e) {
                    Timber.e(e, "err");
                    textView.setText("00");
                }
            } else {
                textView.setText("00");
            }
        }
    }
}
