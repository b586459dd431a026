/*
 * Bridges ExceptionHandler.ExceptionListener.process() to _lambda$null$1 on a captured
 * NotificationsFragment. The listener carries no state besides that fragment.
 */
package com.norlatro.ui.fragment;

import com.norlatro.internal.exception.ExceptionHandler;

import java.lang.invoke.LambdaForm$Hidden;

final class NotificationsFragment$$Lambda$43 implements ExceptionHandler.ExceptionListener {
    /**
     * Holding this reference keeps the fragment reachable as long as the listener is registered
     * anywhere.
     */
    private final NotificationsFragment arg$1;

    private NotificationsFragment$$Lambda$43(NotificationsFragment notificationsFragment) {
        this.arg$1 = notificationsFragment;
    }

    private static ExceptionHandler.ExceptionListener get$Lambda(NotificationsFragment notificationsFragment) {
        return new NotificationsFragment$$Lambda$43(notificationsFragment);
    }

    public static ExceptionHandler.ExceptionListener lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new NotificationsFragment$$Lambda$43(notificationsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void process() {
        // Each process() call triggers the fragment method once; repeated calls are not filtered
        // here.
        this.arg$1._lambda$null$1();
    }
}
