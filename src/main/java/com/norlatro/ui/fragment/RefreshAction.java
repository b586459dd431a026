/*
 * Action0 that takes no argument and, each time it is invoked, runs _lambda$refresh$24 on the
 * NotificationsFragment it was created for.
 */
package com.norlatro.ui.fragment;

import rx.functions.Action0;

final class RefreshAction implements Action0 {
    private final NotificationsFragment fragment;

    private RefreshAction(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    private static Action0 createInstance(NotificationsFragment notificationsFragment) {
        return new RefreshAction(notificationsFragment);
    }

    /**
     * Returns a new instance on each call, which keeps each action tied to the fragment passed in.
     */
    public static Action0 lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new RefreshAction(notificationsFragment);
    }

    @Override
    public void call() {
        this.fragment._lambda$refresh$24();
    }
}
