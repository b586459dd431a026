/*
 * Action1 bound to a NotificationsFragment that casts each item to Throwable and passes it to the
 * fragment's instance method _lambda$onNotificationClicked$3.
 */
package com.norlatro.ui.fragment;

import rx.functions.Action1;

final class NotificationClickErrorAction implements Action1 {
    private final NotificationsFragment fragment;

    private NotificationClickErrorAction(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    private static Action1 createInstance(NotificationsFragment notificationsFragment) {
        return new NotificationClickErrorAction(notificationsFragment);
    }

    public static Action1 lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new NotificationClickErrorAction(notificationsFragment);
    }

    @Override
    public void call(Object obj) {
        // Unlike the shared static error handlers, this one needs the fragment instance, so
        // lambdaFactory$ creates a new object for each call.
        this.fragment._lambda$onNotificationClicked$3((Throwable) obj);
    }
}
