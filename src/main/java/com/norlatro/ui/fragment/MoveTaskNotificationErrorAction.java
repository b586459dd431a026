/*
 * Stateless Action1, served as one shared instance, that casts each item to Throwable and passes
 * it to NotificationsFragment's static _lambda$updateMoveTaskNotification$23.
 */
package com.norlatro.ui.fragment;

import rx.functions.Action1;

final class MoveTaskNotificationErrorAction implements Action1 {
    private static final MoveTaskNotificationErrorAction instance = new MoveTaskNotificationErrorAction();

    private MoveTaskNotificationErrorAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        NotificationsFragment._lambda$updateMoveTaskNotification$23((Throwable) obj);
    }
}
