/*
 * Action1 that captures a NotificationsFragment and an Id, then for each emitted ProjectModel
 * calls the fragment's _lambda$onNotificationClicked$0 with that Id and the project.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.Id;
import com.norlatro.model.database.ProjectModel;

import rx.functions.Action1;

final class NotificationClickedAction implements Action1 {
    private final NotificationsFragment fragment;
    /**
     * Captured once, so every project the stream emits is paired with this same Id.
     */
    private final Id id;

    private NotificationClickedAction(NotificationsFragment notificationsFragment, Id id) {
        this.fragment = notificationsFragment;
        this.id = id;
    }

    private static Action1 createInstance(NotificationsFragment notificationsFragment, Id id) {
        return new NotificationClickedAction(notificationsFragment, id);
    }

    public static Action1 lambdaFactory$(NotificationsFragment notificationsFragment, Id id) {
        return new NotificationClickedAction(notificationsFragment, id);
    }

    @Override
    public void call(Object obj) {
        // Passes the Id first and the project second; the cast throws ClassCastException if the
        // item is not a ProjectModel.
        this.fragment._lambda$onNotificationClicked$0(this.id, (ProjectModel) obj);
    }
}
