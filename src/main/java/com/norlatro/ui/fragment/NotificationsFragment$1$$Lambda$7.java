/*
 * Stateless Action1, returned as one shared instance, that forwards emitted Throwables to the
 * static _lambda$onItemSelected$6.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class NotificationsFragment$1$$Lambda$7 implements Action1 {
    private static final NotificationsFragment$1$$Lambda$7 instance = new NotificationsFragment$1$$Lambda$7();

    private NotificationsFragment$1$$Lambda$7() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-Throwable item fails the cast with ClassCastException.
        NotificationsFragment$1._lambda$onItemSelected$6((Throwable) obj);
    }
}
