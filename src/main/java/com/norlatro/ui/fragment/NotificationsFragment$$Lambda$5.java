/*
 * Adapts an RxJava Action1 for error delivery. Each Throwable is handed to
 * _lambda$onNotificationClicked$7 on the captured fragment.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class NotificationsFragment$$Lambda$5 implements Action1 {
    /**
     * Unlike the shared static error handlers, this one needs the fragment, so a new instance is
     * built per factory call.
     */
    private final NotificationsFragment arg$1;

    private NotificationsFragment$$Lambda$5(NotificationsFragment notificationsFragment) {
        this.arg$1 = notificationsFragment;
    }

    private static Action1 get$Lambda(NotificationsFragment notificationsFragment) {
        return new NotificationsFragment$$Lambda$5(notificationsFragment);
    }

    public static Action1 lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new NotificationsFragment$$Lambda$5(notificationsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast fails with ClassCastException if the emitted object is not a Throwable.
        this.arg$1._lambda$onNotificationClicked$7((Throwable) obj);
    }
}
