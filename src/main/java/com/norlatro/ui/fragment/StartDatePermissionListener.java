/*
 * Lets a responsible user set, change or clear the start date of a TaskFragment's task after a
 * permission check. It opens a DatePickerFragment seeded with the current start date and no repeat
 * rule. Its listener keeps the start from falling after the due date. A valid pick saves the start
 * together with a due date adjusted by DateTimeUtils, while a later pick only shows an alert. Each
 * saved change ends by redrawing the schedule views.
 */
package com.norlatro.ui.fragment;

import android.support.v7.app.AlertDialog;
import android.text.Spanned;

import com.norlatro.model.DateTimeStruct;
import com.norlatro.model.Repeats;
import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.ui.fragment.operator.DatePickerFragment;
import com.norlatro.utility.DateTimeUtils;

class StartDatePermissionListener implements ResolvedPermission.ResolvedPermissionHandleListener {

    final TaskFragment fragment;

    StartDatePermissionListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionAllowed() {
        if(fragment.isResponsable()) {
            // No repeat rule is passed in, and the repeats handed back to onDateSet is ignored
            // below, so this picker never changes the task's repeat rule.
            DatePickerFragment.create(fragment.task.getStartAt(), null, null,
                    null, false).withListener(
                    new DatePickerFragment.CleanableOnDateSetListener() {
                        @Override
                        public void onDateCleared() {
                            // Clearing the start date leaves the due date and its repeat rule as
                            // they are.
                            fragment.task.resetStartAt(null).commit();
                            fragment.setScheduleViews();
                        }

                        @Override
                        public void onDateSet(DateTimeStruct date, Repeats repeats) {
                            if (date != null) {
                                // A start equal to the due date passes, because only isAfter
                                // rejects it. With no due date, any start is accepted.
                                if(fragment.task.getDueAt() == null || !date.isAfter(fragment.task.getDueAt())) {
                                    // The due date is recomputed with getFixedStartOrDueDate from
                                    // the new start's time flag and date plus the current due
                                    // date. Both values go into one commit.
                                    fragment.task.resetStartAt(date)
                                            .resetDueAt(DateTimeUtils.getFixedStartOrDueDate(
                                                    date.hasTime(), date.date(), fragment.task.getDueAt()))
                                            .commit();

                                    fragment.setScheduleViews();
                                } else if (fragment.isResponsable()) {
                                    // An invalid pick leaves the task unchanged and only shows an
                                    // alert, which the user closes with OK.
                                    new AlertDialog.Builder(fragment.getContext())
                                            .setMessage("The start date cannot be after the due date.")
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
