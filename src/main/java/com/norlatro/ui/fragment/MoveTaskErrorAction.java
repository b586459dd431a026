/*
 * Shared stateless Action1 that casts each item to Throwable and hands it to
 * NotificationsFragment's static _lambda$onMoveTaskClicked$14.
 */
package com.norlatro.ui.fragment;

import rx.functions.Action1;

final class MoveTaskErrorAction implements Action1 {
    private static final MoveTaskErrorAction instance = new MoveTaskErrorAction();

    private MoveTaskErrorAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        NotificationsFragment._lambda$onMoveTaskClicked$14((Throwable) obj);
    }
}
