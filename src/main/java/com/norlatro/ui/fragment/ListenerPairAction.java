/*
 * Action1 bound to a NotificationsFragment that passes each emitted support-library Pair to the
 * fragment's _lambda$initListener$31.
 */
package com.norlatro.ui.fragment;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class ListenerPairAction implements Action1 {
    private final NotificationsFragment fragment;

    private ListenerPairAction(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    private static Action1 createInstance(NotificationsFragment notificationsFragment) {
        return new ListenerPairAction(notificationsFragment);
    }

    public static Action1 lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new ListenerPairAction(notificationsFragment);
    }

    @Override
    public void call(Object obj) {
        // Pair is used as a raw type here, so nothing checks the types of its two elements at this
        // point; any checking happens in the fragment method.
        this.fragment._lambda$initListener$31((Pair) obj);
    }
}
