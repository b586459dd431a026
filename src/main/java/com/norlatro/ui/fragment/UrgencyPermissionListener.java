/*
 * Applies a chosen urgency to the fragment's task once the permission check allows it. The write
 * runs on an I/O thread and is followed by a refresh of the urgency view. A denial shows a
 * snackbar with the required role, and a non-member is sent back.
 */
package com.norlatro.ui.fragment;

import android.text.Spanned;

import com.norlatro.model.TaskUrgency;
import com.norlatro.model.permission.ResolvedPermission;
import com.norlatro.utility.RxUtils;

import rx.Observable;
import rx.schedulers.Schedulers;

import timber.log.Timber;

class UrgencyPermissionListener implements ResolvedPermission.ResolvedPermissionHandleListener {

    final TaskFragment fragment;
    final TaskUrgency urgency;

    UrgencyPermissionListener(TaskFragment fragment, TaskUrgency urgency) {
        this.fragment = fragment;
        this.urgency = urgency;
    }

    @Override
    public void onActionAllowed() {
        // Because of Schedulers.io(), the commit in doOnNext runs off the calling thread. On
        // success the view shows task.getUrgency(), the value read back after the commit, not the
        // emitted one. If the commit throws, the error is logged and the view is not touched.
        Observable.just(urgency)
          .subscribeOn(Schedulers.io())
          .doOnNext(value -> fragment.task.resetUrgency(value).commit())
          .compose(RxUtils.standardBind(fragment))
          .subscribe(
            value -> fragment.setUrgencyView(fragment.task.getUrgency()),
            throwable -> Timber.e(throwable, "edit urgency")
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
