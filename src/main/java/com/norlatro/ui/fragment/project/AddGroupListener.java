/*
 * Responds to the result of a permission check for creating a group in a project screen. If the
 * action is allowed, it waits for the focused project and group from the supplied Observable and
 * opens a group editor dialog for them. Any error is logged and shown as a long toast. If the
 * action is disallowed, the denial message goes to the fragment's snackbar. Non-members get no
 * feedback.
 */
package com.norlatro.ui.fragment.project;

import android.support.design.widget.Snackbar;
import android.text.Spanned;

import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.ui.fragment.operator.GroupEditFragment;
import com.norlatro.utility.ToastUtils;

import rx.Observable;

import timber.log.Timber;

/**
 * Listener for adding a new group
 */
class AddGroupListener implements ResolvedPermission.ResolvedPermissionHandleListener {
    final ProjectFragment projectFragment;
    final Observable<ProjectFragment.FocusedInfo> focusedInfoRx;

    AddGroupListener(ProjectFragment projectFragment, Observable<ProjectFragment.FocusedInfo> focusedInfoRx) {
        this.projectFragment = projectFragment;
        this.focusedInfoRx = focusedInfoRx;
    }

    @Override
    public void onActionAllowed() {
        // bindToLifecycle ends the subscription with the fragment's lifecycle. Each value emitted
        // before that opens one editor under the tag "new-group", keyed by the project id and
        // focused group id.
        focusedInfoRx
                .compose(projectFragment.bindToLifecycle())
                .subscribe(
                        data -> GroupEditFragment.create(data.project().getId(), data.groupId())
                                .show(projectFragment.getActivity().getSupportFragmentManager(), "new-group"),
                        e -> {
                            Timber.e(e, "ERROR");
                            ToastUtils.longToast(projectFragment.getActivity(), "Could not create new category.");
                        }
                );
    }

    @Override
    public void onActionDisallowed(String updateProject, Spanned message) {
        // The message and updateProject are passed through to showSnackBar unchanged, with a null
        // third argument and a long duration.
        projectFragment.showSnackBar(message, updateProject, null, Snackbar.LENGTH_LONG);
    }

    @Override
    public void onNotMember() {
        //ignore
    }
}
