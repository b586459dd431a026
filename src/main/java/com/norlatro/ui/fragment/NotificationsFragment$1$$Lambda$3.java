/*
 * RxJava Action1 that passes a List captured at construction, together with each emitted List, to
 * the static _lambda$onItemSelected$2.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

final class NotificationsFragment$1$$Lambda$3 implements Action1 {
    private final List arg$1;

    private NotificationsFragment$1$$Lambda$3(List list) {
        this.arg$1 = list;
    }

    private static Action1 get$Lambda(List list) {
        return new NotificationsFragment$1$$Lambda$3(list);
    }

    public static Action1 lambdaFactory$(List list) {
        return new NotificationsFragment$1$$Lambda$3(list);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The captured list is the first argument and the emitted list the second; both are raw
        // Lists, so mixing them up would not be caught when compiling.
        NotificationsFragment$1._lambda$onItemSelected$2(this.arg$1, (List) obj);
    }
}
