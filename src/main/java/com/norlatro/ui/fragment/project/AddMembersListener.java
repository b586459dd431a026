/*
 * Responds to the result of a permission check for adding project members. If the action is
 * allowed, it takes the project from the fragment's project Observable and opens a new-users
 * dialog. The dialog's listener refreshes the project presenter. Errors are only logged. A denial
 * and a non-member both produce a long snackbar through the drawer activity.
 */
package com.norlatro.ui.fragment.project;

import android.support.design.widget.Snackbar;
import android.text.Spanned;

import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.ui.fragment.operator.NewUsersFragment;

import timber.log.Timber;

/**
 * Listener for adding new project members
 */
class AddMembersListener implements ResolvedPermission.ResolvedPermissionHandleListener {
    final ProjectFragment projectFragment;

    AddMembersListener(ProjectFragment projectFragment) {
        this.projectFragment = projectFragment;
    }

    @Override
    public void onActionAllowed() {
        // The dialog is shown in the child fragment manager, so it belongs to this fragment rather
        // than the activity. The refresh runs whenever the dialog calls its listener.
        projectFragment.getProjectRx()
                .compose(projectFragment.bindToLifecycle())
                .subscribe(
                        project -> NewUsersFragment.create(project)
                                .withListener(() -> projectFragment.projectPresenter.refresh())
                                .show(projectFragment.getChildFragmentManager(), "new"),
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
                "You cannot add project members because you\u2019re not a member of the project.",
                null, null, Snackbar.LENGTH_LONG);
    }
}
