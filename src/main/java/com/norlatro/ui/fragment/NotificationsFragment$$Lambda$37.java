/*
 * Wraps a no-argument callback as an RxJava Action0 that runs _lambda$downloadMoreNotifications$38
 * on the captured fragment. It passes nothing in and returns nothing.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final class NotificationsFragment$$Lambda$37 implements Action0 {
    /**
     * Set once in the constructor and never changed, so every call() reaches the same fragment for
     * as long as this object is kept.
     */
    private final NotificationsFragment arg$1;

    private NotificationsFragment$$Lambda$37(NotificationsFragment notificationsFragment) {
        this.arg$1 = notificationsFragment;
    }

    private static Action0 get$Lambda(NotificationsFragment notificationsFragment) {
        return new NotificationsFragment$$Lambda$37(notificationsFragment);
    }

    public static Action0 lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new NotificationsFragment$$Lambda$37(notificationsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        // Runs on whatever thread invokes call(); this class does no scheduling of its own.
        this.arg$1._lambda$downloadMoreNotifications$38();
    }
}
