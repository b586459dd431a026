/*
 * Implements ExceptionHandler.ExceptionListener by calling _lambda$null$5 on the captured fragment
 * whenever process() runs. No exception details reach the fragment through this path.
 */
package com.norlatro.ui.fragment;

import com.norlatro.internal.exception.ExceptionHandler;

import java.lang.invoke.LambdaForm$Hidden;

final class NotificationsFragment$$Lambda$41 implements ExceptionHandler.ExceptionListener {
    /**
     * The listener keeps the fragment strongly reachable while the ExceptionHandler holds it.
     */
    private final NotificationsFragment arg$1;

    private NotificationsFragment$$Lambda$41(NotificationsFragment notificationsFragment) {
        this.arg$1 = notificationsFragment;
    }

    private static ExceptionHandler.ExceptionListener get$Lambda(NotificationsFragment notificationsFragment) {
        return new NotificationsFragment$$Lambda$41(notificationsFragment);
    }

    public static ExceptionHandler.ExceptionListener lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new NotificationsFragment$$Lambda$41(notificationsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void process() {
        // process() takes no arguments, so the target method can only use state the fragment
        // already holds.
        this.arg$1._lambda$null$5();
    }
}
