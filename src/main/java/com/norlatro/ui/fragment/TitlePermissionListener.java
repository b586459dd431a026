/*
 * Opens the title editor prefilled with the task's current name when the permission check allows
 * it, then stores the new title. A denial shows a snackbar, and a non-member navigates back.
 */
package com.norlatro.ui.fragment;

import android.text.Spanned;

import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.ui.fragment.operator.TitleFragment;

class TitlePermissionListener implements ResolvedPermission.ResolvedPermissionHandleListener {

    final TaskFragment fragment;

    TitlePermissionListener(TaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActionAllowed() {
        // The editor does not open unless isResponsable() holds.
        if (!fragment.isResponsable()) return;
        TitleFragment
          .create(fragment.task.getName())
          .withListener(title -> {
              // The new name is committed before fetchData() reloads the screen's data.
              fragment.task.resetName(title).commit();
              fragment.fetchData();
          })
          .show(fragment.getChildFragmentManager(), "title");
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
