/*
 * RxJava Func0 that captures a NotificationsFragment$1, a List and an int. On each call it returns
 * whatever _lambda$onItemSelected$0 produces for that list and int.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func0;

final class NotificationsFragment$1$$Lambda$1 implements Func0 {
    private final NotificationsFragment$1 arg$1;
    private final List arg$2;
    /**
     * The int is copied when the factory runs, so later changes to the caller's variable have no
     * effect; the list, by contrast, is shared by reference.
     */
    private final int arg$3;

    private NotificationsFragment$1$$Lambda$1(NotificationsFragment$1 notificationsFragment$1, List list, int i) {
        this.arg$1 = notificationsFragment$1;
        this.arg$2 = list;
        this.arg$3 = i;
    }

    private static Func0 get$Lambda(NotificationsFragment$1 notificationsFragment$1, List list, int i) {
        return new NotificationsFragment$1$$Lambda$1(notificationsFragment$1, list, i);
    }

    public static Func0 lambdaFactory$(NotificationsFragment$1 notificationsFragment$1, List list, int i) {
        return new NotificationsFragment$1$$Lambda$1(notificationsFragment$1, list, i);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        // The call is made again each time call() runs, so nothing is cached between calls.
        return this.arg$1._lambda$onItemSelected$0(this.arg$2, this.arg$3);
    }
}
