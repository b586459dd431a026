/*
 * Action1 that, for each emitted Id, calls _lambda$updateMoveTaskNotification$22 on the
 * NotificationsFragment it was built with.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.Id;

import rx.functions.Action1;

final class MoveTaskNotificationIdAction implements Action1 {
    /**
     * Bound once at construction; lambdaFactory$ creates a new instance for each fragment instead
     * of sharing one.
     */
    private final NotificationsFragment fragment;

    private MoveTaskNotificationIdAction(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    private static Action1 createInstance(NotificationsFragment notificationsFragment) {
        return new MoveTaskNotificationIdAction(notificationsFragment);
    }

    public static Action1 lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new MoveTaskNotificationIdAction(notificationsFragment);
    }

    @Override
    public void call(Object obj) {
        // The cast throws ClassCastException if the stream emits anything that is not an Id.
        this.fragment._lambda$updateMoveTaskNotification$22((Id) obj);
    }
}
