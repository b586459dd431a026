/*
 * Shows an editing dialog for one reminder of a task, with its notes, date and time. create() sets
 * the reminder, making a new one through the database helper when none is given, plus a clone of
 * its remind-at value that the pickers change; it also stores both ids in the arguments so
 * onCreate can rebuild these after recreation. onCreateDialog binds and fills the views and wires
 * the date and time pickers to editedStruct. The Save button writes the notes and editedStruct
 * back to the reminder, commits it and passes it to the listener; without a listener set by
 * withListener, Save changes nothing.
 */
package com.norlatro.ui.fragment.operator;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.norlatro.app.R;
import com.norlatro.injection.AppComponent;
import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.EntityType;
import com.norlatro.model.Id;
import com.norlatro.model.database.DatabaseHelper;
import com.norlatro.model.database.ReminderModel;
import com.norlatro.system.DropTaskApp;
import com.norlatro.ui.Injectable;
import com.norlatro.utility.DateTimeUtils;
import com.norlatro.utility.ToastUtils;
import com.trello.rxlifecycle.components.support.RxDialogFragment;

import org.joda.time.DateTime;

import rx.Observable;

import timber.log.Timber;

public class ReminderFragment extends RxDialogFragment
    implements Injectable {

  @Bind(R.id.fragment_reminder_notes) TextInputEditText notes;
  @Bind(R.id.fragment_reminder_date) TextView date;
  @Bind(R.id.fragment_reminder_time) TextView time;

  private static final String ARG_REMINDER_ID = "reminder_id";
  private static final String ARG_TASK_ID = "task_id";

  /**
   * The reminder being edited, set by create() or, after recreation, by onCreate; it is not
   * changed before Save.
   */
  private ReminderModel reminder;
  /**
   * Working copy of the reminder's remind-at value that the pickers replace; Save writes it to the
   * reminder, so closing the dialog any other way leaves the reminder as it was.
   */
  private DateTimeStruct editedStruct;
  /**
   * Kept only in this field, so a recreated dialog has no listener until withListener is called
   * again.
   */
  private ReminderActionListener listener;

  @Override public void injectAppComponent(AppComponent appComponent) {
    appComponent.inject(this);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getDropTaskApplication();
    injectAppComponent(DropTaskApp.getAppComponent());
    // A dialog the system recreated has lost what create() put in its fields. The reminder is
    // read again from the database, or made again when it was a new one.
    if (savedInstanceState != null) {
      DatabaseHelper dbHelper = DropTaskApp.getAppComponent().getDatabaseHelper();
      reminder = (ReminderModel) dbHelper.getEntity(getArguments().getParcelable(ARG_REMINDER_ID), EntityType.REMINDER);
      if (reminder == null) {
        reminder = dbHelper.newReminder(getArguments().getParcelable(ARG_TASK_ID));
      }
      // Edits made before recreation are not restored; the working copy starts again from the
      // reminder's stored value.
      editedStruct = reminder.remindAt().clone();
    }
  }

  @Override @SuppressLint("DefaultLocale") public Dialog onCreateDialog(Bundle savedInstanceState) {
    View view = View.inflate(getContext(), R.layout.fragment_reminder, null);

    AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.DroptaskTheme_Activity_Dialog)
        .setView(view).create();

    dialog.setCanceledOnTouchOutside(true);

    // Must come before the views are used below, since the bound fields are null until then.
    ButterKnife.bind(this, view);

    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Save", (dialog1, which) -> {
      if (listener != null) {
        reminder.resetNotes(notes.getText().toString())
            .resetRemindAt(editedStruct)
            .commit();
        listener.onReminderEdited(reminder);
      }
    });

    // The views show the reminder's stored value; editedStruct equals it at this point.
    notes.setText(reminder.notes());
    date.setText(DateTimeUtils.formatDatePart(reminder.remindAt()));
    time.setText(DateTimeUtils.formatTimePart(reminder.remindAt()));

    date.setOnClickListener((click) -> {
      // Wraps the current working date, and bindToLifecycle ties the subscription to the
      // fragment's lifecycle.
      Observable.just(editedStruct.date())
          .compose(bindToLifecycle())
          .subscribe(dateTime -> {
            DatePickerDialog picker = new DatePickerDialog(getContext(),
                (view1, year, monthOfYear, dayOfMonth) -> {
                  // DatePicker months are 0-based and Joda months 1-based, hence +1 here and -1
                  // below; a picked March arrives as 2 and becomes 3. withDate keeps the time of
                  // day, so both labels are refreshed from the new value.
                  editedStruct = DateTimeStruct.create(editedStruct.date().withDate(year, monthOfYear + 1, dayOfMonth), true, false);
                  date.setText(DateTimeUtils.formatDatePart(editedStruct));
                  time.setText(DateTimeUtils.formatTimePart(editedStruct));
                }, dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth());
            // The earliest selectable day is midnight of the reminder's stored date, taken from
            // reminder rather than editedStruct.
            picker.getDatePicker().setMinDate(reminder.remindAt().date().withTimeAtStartOfDay().getMillis());
            picker.setTitle(null);
            picker.show();
          }, throwable -> Timber.e(throwable, ""));
    });

    time.setOnClickListener(v -> {
      // Read when the picker opens; it seeds the picker and is the date used for the past-time
      // check.
      DateTime dateTime = editedStruct.date();
      TimePickerDialog picker = new TimePickerDialog(getContext(),
          (view1, hourOfDay, minute) -> {
            // Round down to a multiple of five minutes.
            int mod_5_min_time = hourOfDay * 60 + minute;
            // Integer division drops the remainder: 9:47 is 587 minutes, 587 / 5 * 5 = 585, which
            // splits into 9 and 45.
            mod_5_min_time = (mod_5_min_time / 5) * 5;
            // Compares the edited date with the picked time against now. A pick that falls in the
            // past is refused.
            if (!dateTime.withTime(mod_5_min_time / 60, mod_5_min_time % 60, 0, 0).isBeforeNow()) {
              // Only the time of day changes; the date part of editedStruct stays as it was.
              editedStruct = DateTimeStruct.create(editedStruct.date().withTime(mod_5_min_time / 60, mod_5_min_time % 60, 0, 0), true, false);
              date.setText(DateTimeUtils.formatDatePart(editedStruct));
              time.setText(DateTimeUtils.formatTimePart(editedStruct));
            } else {
              ToastUtils.shortToast(getContext(), "You can't set past time for reminders");
            }
          }, dateTime.hourOfDay().get(), dateTime.minuteOfHour().get(), true);
      picker.show();

    });

    return dialog;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  /**
   * Receives the reminder after Save has written and committed the edits.
   */
  public interface ReminderActionListener {
    void onReminderEdited(ReminderModel reminder);
  }

  /**
   * Returns this so it can be chained after create().
   */
  public ReminderFragment withListener(ReminderActionListener listener) {
    this.listener = listener;
    return this;
  }

  DropTaskApp getDropTaskApplication() {
    return ((DropTaskApp) getActivity().getApplication());
  }

  /**
   * reminder may be null to start a new reminder for taskId, and dbHelper is only used in that
   * case. The ids go into the arguments because the fields set here are lost when the system
   * recreates the fragment through its no-argument constructor.
   */
  public static ReminderFragment create(ReminderModel reminder, DatabaseHelper dbHelper, Id taskId) {
    ReminderFragment fragment = new ReminderFragment();
    fragment.reminder = reminder;
    if (fragment.reminder == null) {
      fragment.reminder = dbHelper.newReminder(taskId);
    }
    fragment.editedStruct = fragment.reminder.remindAt().clone();
    Bundle args = new Bundle();
    args.putParcelable(ARG_REMINDER_ID, fragment.reminder.getId());
    args.putParcelable(ARG_TASK_ID, taskId);
    fragment.setArguments(args);
    return fragment;
  }
}
