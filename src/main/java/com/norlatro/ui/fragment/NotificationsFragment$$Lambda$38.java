/*
 * Adapts an RxJava Action1 so that each emitted item is cast to NotificationsResponse and
 * delivered to _lambda$downloadMoreNotifications$39 on the captured fragment.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.network.NotificationsResponse;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class NotificationsFragment$$Lambda$38 implements Action1 {
    /**
     * The adapter holds a strong reference to this fragment, which stays reachable for as long as
     * a subscriber keeps this Action1.
     */
    private final NotificationsFragment arg$1;

    private NotificationsFragment$$Lambda$38(NotificationsFragment notificationsFragment) {
        this.arg$1 = notificationsFragment;
    }

    private static Action1 get$Lambda(NotificationsFragment notificationsFragment) {
        return new NotificationsFragment$$Lambda$38(notificationsFragment);
    }

    public static Action1 lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new NotificationsFragment$$Lambda$38(notificationsFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast fails with ClassCastException if the item is not a NotificationsResponse,
        // before the fragment method is entered; a null item is passed through as null.
        this.arg$1._lambda$downloadMoreNotifications$39((NotificationsResponse) obj);
    }
}
