/*
 * Func1 that captures one Id; for each TaskModel emitted, it returns
 * NotificationsFragment._lambda$updateMoveTaskNotification$21 called with that fixed Id first and
 * the task second.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.Id;
import com.norlatro.model.database.TaskModel;

import rx.functions.Func1;

final class MoveTaskNotificationIdFunc implements Func1 {
    /**
     * Fixed at construction, so a different Id needs a new instance from lambdaFactory$.
     */
    private final Id id;

    private MoveTaskNotificationIdFunc(Id id) {
        this.id = id;
    }

    private static Func1 createInstance(Id id) {
        return new MoveTaskNotificationIdFunc(id);
    }

    public static Func1 lambdaFactory$(Id id) {
        return new MoveTaskNotificationIdFunc(id);
    }

    @Override
    public Object call(Object obj) {
        return NotificationsFragment._lambda$updateMoveTaskNotification$21(this.id, (TaskModel) obj);
    }
}
