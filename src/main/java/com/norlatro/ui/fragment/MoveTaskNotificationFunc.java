/*
 * Shared stateless Func1 that casts each emitted item to NotificationModel and returns the result
 * of NotificationsFragment's static _lambda$updateMoveTaskNotification$18 for it.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.database.NotificationModel;

import rx.functions.Func1;

final class MoveTaskNotificationFunc implements Func1 {
    private static final MoveTaskNotificationFunc instance = new MoveTaskNotificationFunc();

    private MoveTaskNotificationFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return NotificationsFragment._lambda$updateMoveTaskNotification$18((NotificationModel) obj);
    }
}
