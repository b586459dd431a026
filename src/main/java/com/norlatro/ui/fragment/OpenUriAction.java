/*
 * Action1 bound to a NotificationsFragment that casts each emitted item to android.net.Uri and
 * hands it to the fragment's _lambda$openUri$16.
 */
package com.norlatro.ui.fragment;

import android.net.Uri;

import rx.functions.Action1;

final class OpenUriAction implements Action1 {
    private final NotificationsFragment fragment;

    private OpenUriAction(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    private static Action1 createInstance(NotificationsFragment notificationsFragment) {
        return new OpenUriAction(notificationsFragment);
    }

    public static Action1 lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new OpenUriAction(notificationsFragment);
    }

    @Override
    public void call(Object obj) {
        // A non-Uri item makes this cast throw ClassCastException before the fragment method runs.
        this.fragment._lambda$openUri$16((Uri) obj);
    }
}
