/*
 * Implements ExceptionHandler.ExceptionListener by invoking _lambda$null$6 on the fragment
 * captured at construction. process() takes and returns nothing.
 */
package com.norlatro.ui.fragment;

import com.norlatro.internal.exception.ExceptionHandler;

import java.lang.invoke.LambdaForm$Hidden;

final class NotificationsFragment$$Lambda$42 implements ExceptionHandler.ExceptionListener {
    /**
     * One fragment per listener, fixed for the listener's lifetime.
     */
    private final NotificationsFragment arg$1;

    private NotificationsFragment$$Lambda$42(NotificationsFragment notificationsFragment) {
        this.arg$1 = notificationsFragment;
    }

    private static ExceptionHandler.ExceptionListener get$Lambda(NotificationsFragment notificationsFragment) {
        return new NotificationsFragment$$Lambda$42(notificationsFragment);
    }

    public static ExceptionHandler.ExceptionListener lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new NotificationsFragment$$Lambda$42(notificationsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void process() {
        // The fragment method receives no arguments, so any details about the failure must come
        // from the fragment's own fields.
        this.arg$1._lambda$null$6();
    }
}
