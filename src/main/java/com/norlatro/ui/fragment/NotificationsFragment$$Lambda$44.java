/*
 * Bridges ExceptionHandler.ExceptionListener.process() to _lambda$null$2 on the fragment given to
 * lambdaFactory$. Every factory call creates a separate listener.
 */
package com.norlatro.ui.fragment;

import com.norlatro.internal.exception.ExceptionHandler;

import java.lang.invoke.LambdaForm$Hidden;

final class NotificationsFragment$$Lambda$44 implements ExceptionHandler.ExceptionListener {
    /**
     * Final and assigned only in the constructor, so every process() call targets this same
     * fragment.
     */
    private final NotificationsFragment arg$1;

    private NotificationsFragment$$Lambda$44(NotificationsFragment notificationsFragment) {
        this.arg$1 = notificationsFragment;
    }

    private static ExceptionHandler.ExceptionListener get$Lambda(NotificationsFragment notificationsFragment) {
        return new NotificationsFragment$$Lambda$44(notificationsFragment);
    }

    public static ExceptionHandler.ExceptionListener lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new NotificationsFragment$$Lambda$44(notificationsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void process() {
        // No argument is passed, so the called method has nothing but the fragment's own state to
        // work with.
        this.arg$1._lambda$null$2();
    }
}
