/*
 * Action0 that takes no argument and runs _lambda$refresh$25 on its captured NotificationsFragment
 * each time it is invoked.
 */
package com.norlatro.ui.fragment;

import rx.functions.Action0;

final class RefreshRetryAction implements Action0 {
    private final NotificationsFragment fragment;

    private RefreshRetryAction(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    private static Action0 createInstance(NotificationsFragment notificationsFragment) {
        return new RefreshRetryAction(notificationsFragment);
    }

    public static Action0 lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new RefreshRetryAction(notificationsFragment);
    }

    @Override
    public void call() {
        // Differs from RefreshAction only in its target, _lambda$refresh$25; keep the two distinct
        // when wiring, since they call different fragment methods.
        this.fragment._lambda$refresh$25();
    }
}
