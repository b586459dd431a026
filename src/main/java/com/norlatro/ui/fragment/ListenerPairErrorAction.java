/*
 * Stateless error handler, kept as one shared instance, that casts each item to Throwable and
 * forwards it to NotificationsFragment's static _lambda$initListener$32.
 */
package com.norlatro.ui.fragment;

import rx.functions.Action1;

final class ListenerPairErrorAction implements Action1 {
    private static final ListenerPairErrorAction instance = new ListenerPairErrorAction();

    private ListenerPairErrorAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        NotificationsFragment._lambda$initListener$32((Throwable) obj);
    }
}
