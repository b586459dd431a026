/*
 * Responds to the result of a permission check for creating a task. If the action is allowed, each
 * focused-info value from the supplied Observable opens a new-task dialog for that project id and
 * group id. The stored assigner flag is passed along with it. A failure is logged and reported in
 * a long toast. A denial is shown in the fragment's snackbar. A non-member is silently ignored.
 */
package com.norlatro.ui.fragment.project;

import android.support.design.widget.Snackbar;
import android.text.Spanned;

import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.ui.fragment.operator.NewTaskFragment;
import com.norlatro.utility.ToastUtils;

import rx.Observable;

import timber.log.Timber;

/**
 * Listener for adding a new task
 */
class AddTaskListener implements ResolvedPermission.ResolvedPermissionHandleListener {
    final ProjectFragment projectFragment;
    final Observable<ProjectFragment.FocusedInfo> focusedInfoRx;
    /**
     * Fixed at construction and only forwarded to NewTaskFragment.create, so every dialog opened
     * by this listener uses the same setting.
     */
    final boolean addLoggedUserAsAssigner;

    AddTaskListener(ProjectFragment projectFragment, Observable<ProjectFragment.FocusedInfo> focusedInfoRx,
            boolean addLoggedUserAsAssigner) {
        this.projectFragment = projectFragment;
        this.focusedInfoRx = focusedInfoRx;
        this.addLoggedUserAsAssigner = addLoggedUserAsAssigner;
    }

    @Override
    public void onActionAllowed() {
        // The subscription is bound to the fragment lifecycle. The dialog is hosted by the
        // activity's support fragment manager under the tag "new-task-2", not by this fragment's
        // child manager.
        focusedInfoRx
                .compose(projectFragment.bindToLifecycle())
                .subscribe(
                        data -> NewTaskFragment.create(data.project().getId(), data.groupId(), addLoggedUserAsAssigner)
                                .show(
                                        projectFragment.getActivity().getSupportFragmentManager(),
                                        "new-task-2"
                                ),
                        e -> {
                            Timber.e(e, "ERROR");
                            ToastUtils.longToast(projectFragment.getActivity(), "Could not create new task.");
                        }
                );
    }

    @Override
    public void onActionDisallowed(String updateProject, Spanned message) {
        projectFragment.showSnackBar(message, updateProject, null, Snackbar.LENGTH_LONG);
    }

    /**
     * Left empty, so a non-member sees nothing here. The member and permission listeners show a
     * snackbar in the same case.
     */
    @Override
    public void onNotMember() {
        //ignore
    }
}
