/*
 * Func1 bound to one NotificationsFragment that casts each input to Id, maps it through the
 * fragment's _lambda$initListener$33, and returns that result to the stream.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.Id;

import rx.functions.Func1;

final class ListenerIdFunc implements Func1 {
    private final NotificationsFragment fragment;

    private ListenerIdFunc(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    private static Func1 createInstance(NotificationsFragment notificationsFragment) {
        return new ListenerIdFunc(notificationsFragment);
    }

    /**
     * Builds a fresh function on each call; if the stream emits anything other than an Id, call
     * throws ClassCastException.
     */
    public static Func1 lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new ListenerIdFunc(notificationsFragment);
    }

    @Override
    public Object call(Object obj) {
        return this.fragment._lambda$initListener$33((Id) obj);
    }
}
