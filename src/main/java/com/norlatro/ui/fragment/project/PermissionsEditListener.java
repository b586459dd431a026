/*
 * Responds to the result of a permission check for editing members' permissions. If the action is
 * allowed, it takes the project from the fragment's project Observable and opens a permissions
 * editor in EDIT mode in the child fragment manager. The editor reports saves to the fragment's
 * onPermissionsSavedListener. Errors are only logged. A denial or a non-member produces a long
 * snackbar through the drawer activity.
 */
package com.norlatro.ui.fragment.project;

import android.support.design.widget.Snackbar;
import android.text.Spanned;

import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.ui.fragment.operator.PermissionsEditorFragment;

import timber.log.Timber;

/**
 * Listener for editing the permissions of project members
 */
class PermissionsEditListener implements ResolvedPermission.ResolvedPermissionHandleListener {
    final ProjectFragment projectFragment;

    PermissionsEditListener(ProjectFragment projectFragment) {
        this.projectFragment = projectFragment;
    }

    @Override
    public void onActionAllowed() {
        projectFragment.getProjectRx()
                .compose(projectFragment.bindToLifecycle())
                .subscribe(
                        project -> PermissionsEditorFragment.create(project, null, PermissionsEditorFragment.Mode.EDIT)
                                .withListener(projectFragment.onPermissionsSavedListener)
                                .show(projectFragment.getChildFragmentManager(), "permissions"),
                        e -> Timber.e(e, "err")
                );
    }

    @Override
    public void onActionDisallowed(String updateProject, Spanned message) {
        projectFragment.getDrawerActivity().snackbar(message, updateProject, null, Snackbar.LENGTH_LONG);
    }

    @Override
    public void onNotMember() {
        projectFragment.getDrawerActivity().snackbar(
                "You cannot edit the permissions of project members because you\u2019re not a member of the project.",
                null, null, Snackbar.LENGTH_LONG);
    }
}
