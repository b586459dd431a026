/*
 * Adapts one of NotificationsFragment's methods into an RxJava Func1. Each call casts its argument
 * to String, passes it to _lambda$downloadMoreNotifications$37 on the captured fragment and
 * returns that method's result unchanged.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class NotificationsFragment$$Lambda$36 implements Func1 {
    private final NotificationsFragment arg$1;

    private NotificationsFragment$$Lambda$36(NotificationsFragment notificationsFragment) {
        this.arg$1 = notificationsFragment;
    }

    private static Func1 get$Lambda(NotificationsFragment notificationsFragment) {
        return new NotificationsFragment$$Lambda$36(notificationsFragment);
    }

    public static Func1 lambdaFactory$(NotificationsFragment notificationsFragment) {
        // Builds a new adapter on every call, so two factory calls give distinct objects that
        // point at the same fragment.
        return new NotificationsFragment$$Lambda$36(notificationsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The String cast throws ClassCastException if the stream emits any other type; a null
        // item passes the cast and reaches the fragment as null.
        return this.arg$1._lambda$downloadMoreNotifications$37((String) obj);
    }
}
