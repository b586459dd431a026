/*
 * Handles the result of a permission check for deleting the fragment's task. When the action is
 * allowed it asks for confirmation. When it is denied it shows the reason in a snackbar, and when
 * the user is not a member it leaves the screen.
 */
package com.norlatro.ui.fragment;

import android.support.v7.app.AlertDialog;
import android.text.Spanned;

import com.norlatro.model.permission.ResolvedPermission;

class DeletePermissionListener implements ResolvedPermission.ResolvedPermissionHandleListener {

    final TaskFragment fragment;

    DeletePermissionListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionAllowed() {
        // No dialog is shown unless isResponsable() holds.
        if (!fragment.isResponsable()) return;
        new AlertDialog.Builder(fragment.getContext())
          .setTitle("Delete task")
          .setMessage("Are you sure you want to delete this task? This process cannot be reversed!")
          .setPositiveButton("Yes", (dialog, which) -> {
              // The removal is committed before onBackPressed() runs. A null listener on "No"
              // simply dismisses the dialog and leaves the task untouched.
              fragment.task.remove().commit();
              fragment.getDrawerActivity().onBackPressed();
          })
          .setNegativeButton("No", null)
          .show();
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
