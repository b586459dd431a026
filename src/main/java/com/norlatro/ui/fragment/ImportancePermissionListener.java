/*
 * Applies a chosen importance level to the fragment's task once the permission check allows it.
 * The write runs on an I/O thread and is followed by a refresh of the importance view. A denial
 * shows a snackbar with the required role, and a non-member is sent back.
 */
package com.norlatro.ui.fragment;

import android.text.Spanned;

import com.norlatro.model.TaskImportance;
import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.utility.RxUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class ImportancePermissionListener implements ResolvedPermission.ResolvedPermissionHandleListener {

    final TaskFragment fragment;
    final TaskImportance importance;

    ImportancePermissionListener(TaskFragment fragment, TaskImportance importance) {
        this.fragment = fragment;
        this.importance = importance;
    }

    @Override
    public void onActionAllowed() {
        // Subscribing on Schedulers.io() moves the commit off the calling thread. On success the
        // view is set from task.getImportance() rather than from the emitted value, so it shows
        // what the task holds after the commit. A failed commit reaches only the error handler,
        // which logs it and leaves the view unchanged.
        Observable.just(importance)
          .subscribeOn(Schedulers.io())
          .doOnNext(value -> fragment.task.resetImportance(value).commit())
          .compose(RxUtils.standardBind(fragment))
          .subscribe(
            value -> fragment.setImportanceView(fragment.task.getImportance()),
            throwable -> Timber.e(throwable, "edit importance")
          );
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
