/*
 * Adapts an RxJava Action1 that pairs each emitted Pair with a fixed Id. It delivers both to
 * _lambda$onNotificationClicked$4 on the captured fragment, with the Id captured at creation going
 * first.
 */
package com.norlatro.ui.fragment;

import android.support.v4.util.Pair;

import com.norlatro.model.Id;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class NotificationsFragment$$Lambda$4 implements Action1 {
    private final NotificationsFragment arg$1;
    /**
     * Fixed when the factory runs, so every Pair handled by this instance is matched with the same
     * Id.
     */
    private final Id arg$2;

    private NotificationsFragment$$Lambda$4(NotificationsFragment notificationsFragment, Id id) {
        this.arg$1 = notificationsFragment;
        this.arg$2 = id;
    }

    private static Action1 get$Lambda(NotificationsFragment notificationsFragment, Id id) {
        return new NotificationsFragment$$Lambda$4(notificationsFragment, id);
    }

    public static Action1 lambdaFactory$(NotificationsFragment notificationsFragment, Id id) {
        return new NotificationsFragment$$Lambda$4(notificationsFragment, id);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Pair is cast without type arguments, so the types of its elements are not checked here.
        this.arg$1._lambda$onNotificationClicked$4(this.arg$2, (Pair) obj);
    }
}
