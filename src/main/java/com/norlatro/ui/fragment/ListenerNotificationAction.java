/*
 * Action1 that delivers each emitted NotificationModel to the _lambda$initListener$34 method of
 * the NotificationsFragment captured at construction.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.database.NotificationModel;

import rx.functions.Action1;

final class ListenerNotificationAction implements Action1 {
    /**
     * Final and set once, so every call targets the same fragment instance.
     */
    private final NotificationsFragment fragment;

    private ListenerNotificationAction(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    private static Action1 createInstance(NotificationsFragment notificationsFragment) {
        return new ListenerNotificationAction(notificationsFragment);
    }

    public static Action1 lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new ListenerNotificationAction(notificationsFragment);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if the stream emits anything other than a
        // NotificationModel.
        this.fragment._lambda$initListener$34((NotificationModel) obj);
    }
}
