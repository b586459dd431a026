/*
 * Adapts an RxJava Func1 to NotificationsFragment's static _lambda$downloadMoreNotifications$36,
 * casting each emitted item to NotificationModel and returning that method's result unchanged.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.database.NotificationModel;

import rx.functions.Func1;

final class DownloadMoreNotificationsFunc implements Func1 {
    /**
     * One shared instance is enough because the function keeps no state.
     */
    private static final DownloadMoreNotificationsFunc instance = new DownloadMoreNotificationsFunc();

    private DownloadMoreNotificationsFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return NotificationsFragment._lambda$downloadMoreNotifications$36((NotificationModel) obj);
    }
}
