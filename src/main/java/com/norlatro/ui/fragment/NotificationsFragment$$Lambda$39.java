/*
 * Forwards Throwables emitted to this Action1 to the static _lambda$downloadMoreNotifications$40.
 * It captures nothing, so lambdaFactory$ always returns one shared instance.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class NotificationsFragment$$Lambda$39 implements Action1 {
    /**
     * A single instance is enough because call() reads no per-instance state.
     */
    private static final NotificationsFragment$$Lambda$39 instance = new NotificationsFragment$$Lambda$39();

    private NotificationsFragment$$Lambda$39() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        NotificationsFragment._lambda$downloadMoreNotifications$40((Throwable) obj);
    }
}
