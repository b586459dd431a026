/*
 * Opens the editor for one reminder of the fragment's task once the permission check allows it,
 * and reloads the task's reminders after an edit. A denial shows a snackbar naming the required
 * role, and a non-member is sent back.
 */
package com.norlatro.ui.fragment;

import android.text.Spanned;

import com.norlatro.model.database.ReminderModel;
import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.ui.fragment.operator.ReminderFragment;

class ReminderFirstPermissionListener implements ResolvedPermission.ResolvedPermissionHandleListener {

    final TaskFragment fragment;
    final ReminderModel reminder;

    ReminderFirstPermissionListener(TaskFragment fragment, ReminderModel reminder) {
        this.fragment = fragment;
        this.reminder = reminder;
    }

    @Override
    public void onActionAllowed() {
        // Returns without opening the editor unless isResponsable() holds.
        if (!fragment.isResponsable()) return;
        ReminderFragment
          .create(reminder, fragment.db, fragment.taskId)
          .withListener(edited -> fragment.fetchReminders())
          .show(fragment.getChildFragmentManager(), "reminder");
    }

    @Override
    public void onActionDisallowed(String requiredRole, Spanned actionDescription) {
        fragment.getDrawerActivity().snackbar(actionDescription, requiredRole, null, 0);
    }

    @Override
    public void onNotMember() {
        fragment.getActivity().onBackPressed();
    }
}
