/*
 * Shared stateless Action1 that casts each item to Throwable and routes it to
 * NotificationsFragment's static _lambda$initListener$35.
 */
package com.norlatro.ui.fragment;

import rx.functions.Action1;

final class ListenerNotificationErrorAction implements Action1 {
    private static final ListenerNotificationErrorAction instance = new ListenerNotificationErrorAction();

    private ListenerNotificationErrorAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        NotificationsFragment._lambda$initListener$35((Throwable) obj);
    }
}
