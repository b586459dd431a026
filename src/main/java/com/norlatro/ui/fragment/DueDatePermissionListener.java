/*
 * Lets a responsible user set, change or clear the due date of a TaskFragment's task after a
 * permission check. It opens a DatePickerFragment seeded with the current due date and repeat
 * rule. Its listener keeps the due date from falling before the start date. A valid pick saves the
 * adjusted start date, the due date and the repeat rule in one commit, while an earlier pick only
 * shows an alert. Clearing removes both the due date and its repeat rule, and each saved change
 * ends by redrawing the schedule views.
 */
package com.norlatro.ui.fragment;

import android.support.v7.app.AlertDialog;
import android.text.Spanned;

import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.Repeats;
import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.ui.fragment.operator.DatePickerFragment;
import com.norlatro.utility.DateTimeUtils;

class DueDatePermissionListener implements ResolvedPermission.ResolvedPermissionHandleListener {

    final TaskFragment fragment;

    DueDatePermissionListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionAllowed() {
        if(fragment.isResponsable()) {
            DatePickerFragment.create(fragment.task.getDueAt(), null, null,
                    fragment.task.getRepeats(), true).withListener(
                    new DatePickerFragment.CleanableOnDateSetListener() {
                        @Override
                        public void onDateCleared() {
                            // A repeat rule is not kept without a due date, so both are reset in
                            // one commit.
                            fragment.task.resetDueAt(null)
                                    .resetRepeats(null).commit();
                            fragment.setScheduleViews();
                        }

                        @Override
                        public void onDateSet(DateTimeStruct date, Repeats repeats) {
                            // A null date from the picker changes nothing and redraws nothing.
                            if (date != null) {
                                // A due date equal to the start passes, because only isBefore
                                // rejects it. With no start date, any due date is accepted.
                                if(fragment.task.getStartAt() == null || !date.isBefore(fragment.task.getStartAt())) {
                                    // The start date is rewritten too, through
                                    // getFixedStartOrDueDate using the new date's time flag and
                                    // date plus the current start. Start, due date and repeats are
                                    // then committed together.
                                    fragment.task.resetStartAt(DateTimeUtils.getFixedStartOrDueDate(
                                                    date.hasTime(), date.date(), fragment.task.getStartAt()))
                                            .resetDueAt(date)
                                            .resetRepeats(repeats).commit();
                                    fragment.setScheduleViews();
                                } else if (fragment.isResponsable()) {
                                    // An invalid pick leaves the task unchanged and only shows an
                                    // alert, which the user closes with OK.
                                    new AlertDialog.Builder(fragment.getContext())
                                            .setMessage("The due date cannot be before the start date.")
                                            .setPositiveButton("OK", (dialog, which) ->
                                                    dialog.dismiss())
                                            .show();
                                }
                            }
                        }
                    }).show(fragment.getChildFragmentManager(), "datePicker");
        }
    }

    @Override
    public void onActionDisallowed(String normalViewLabel, Spanned message) {
        fragment.getDrawerActivity().snackbar(message, normalViewLabel, null, 0);
    }

    @Override
    public void onNotMember() {
        fragment.getActivity().onBackPressed();
    }
}
