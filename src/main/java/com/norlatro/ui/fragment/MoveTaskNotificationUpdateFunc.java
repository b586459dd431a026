/*
 * Func1 bound to a NotificationsFragment that maps each emitted NotificationModel through the
 * fragment's instance method _lambda$updateMoveTaskNotification$19 and returns its result
 * downstream.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.database.NotificationModel;

import rx.functions.Func1;

final class MoveTaskNotificationUpdateFunc implements Func1 {
    private final NotificationsFragment fragment;

    private MoveTaskNotificationUpdateFunc(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    private static Func1 createInstance(NotificationsFragment notificationsFragment) {
        return new MoveTaskNotificationUpdateFunc(notificationsFragment);
    }

    public static Func1 lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new MoveTaskNotificationUpdateFunc(notificationsFragment);
    }

    @Override
    public Object call(Object obj) {
        // Unlike the static targets of the other update handlers, this one needs the captured
        // fragment instance; the cast throws ClassCastException on any other item type.
        return this.fragment._lambda$updateMoveTaskNotification$19((NotificationModel) obj);
    }
}
