/*
 * RxJava Action1 that passes a List captured at construction, together with each emitted Pair, to
 * the static _lambda$onMoveTaskClicked$10.
 */
package com.norlatro.ui.fragment;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

final class NotificationsFragment$$Lambda$9 implements Action1 {
    /**
     * Captured by reference, so changes to this list made elsewhere are visible on later calls.
     */
    private final List arg$1;

    private NotificationsFragment$$Lambda$9(List list) {
        this.arg$1 = list;
    }

    private static Action1 get$Lambda(List list) {
        return new NotificationsFragment$$Lambda$9(list);
    }

    public static Action1 lambdaFactory$(List list) {
        return new NotificationsFragment$$Lambda$9(list);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The captured list is the first argument and the emitted Pair the second.
        NotificationsFragment._lambda$onMoveTaskClicked$10(this.arg$1, (Pair) obj);
    }
}
