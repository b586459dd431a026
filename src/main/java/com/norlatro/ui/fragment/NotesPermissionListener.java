/*
 * Opens the notes editor on the task's current notes when the permission check allows it, then
 * saves and redisplays the edited notes. A denial shows a snackbar, and a non-member is sent back.
 */
package com.norlatro.ui.fragment;

import android.text.Spanned;

import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.ui.fragment.operator.NotesFragment;

class NotesPermissionListener implements ResolvedPermission.ResolvedPermissionHandleListener {

    final TaskFragment fragment;

    NotesPermissionListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionAllowed() {
        // The editor does not open unless isResponsable() holds.
        if (!fragment.isResponsable()) return;
        NotesFragment
          .create(fragment.task.getNotes())
          .withListener(newNotes -> {
              // The new notes are committed to the task before setNotes() refreshes the display.
              fragment.task.resetNotes(newNotes).commit();
              fragment.setNotes();
          })
          .show(fragment.getChildFragmentManager(), "notes");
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
