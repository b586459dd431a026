/*
 * Action1 error handler that casts each item to Throwable and hands it to NotificationsFragment's
 * static _lambda$initListener$30; it has no state, so one shared instance serves every caller.
 */
package com.norlatro.ui.fragment;

import rx.functions.Action1;

final class ListenerFeedErrorAction implements Action1 {
    private static final ListenerFeedErrorAction instance = new ListenerFeedErrorAction();

    private ListenerFeedErrorAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        NotificationsFragment._lambda$initListener$30((Throwable) obj);
    }
}
