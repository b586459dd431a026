/*
 * Action1 that holds two Ids and passes them, in constructor order, together with each emitted
 * TaskModel to NotificationsFragment's static _lambda$updateMoveTaskNotification$20.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.Id;
import com.norlatro.model.database.TaskModel;

import rx.functions.Action1;

final class MoveTaskNotificationTaskAction implements Action1 {
    private final Id id;
    private final Id id2;

    private MoveTaskNotificationTaskAction(Id id, Id id2) {
        this.id = id;
        this.id2 = id2;
    }

    private static Action1 createInstance(Id id, Id id2) {
        return new MoveTaskNotificationTaskAction(id, id2);
    }

    public static Action1 lambdaFactory$(Id id, Id id2) {
        return new MoveTaskNotificationTaskAction(id, id2);
    }

    @Override
    public void call(Object obj) {
        // Order matters: id goes first and id2 second, so swapping the factory arguments swaps
        // them in the fragment call.
        NotificationsFragment._lambda$updateMoveTaskNotification$20(this.id, this.id2, (TaskModel) obj);
    }
}
