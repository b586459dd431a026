/*
 * Shared stateless Func1 that casts each emitted item to ProjectModel and returns the result of
 * NotificationsFragment's static _lambda$onMoveTaskClicked$12 for it.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.database.ProjectModel;

import rx.functions.Func1;

final class MoveTaskProjectFunc implements Func1 {
    private static final MoveTaskProjectFunc instance = new MoveTaskProjectFunc();

    private MoveTaskProjectFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return NotificationsFragment._lambda$onMoveTaskClicked$12((ProjectModel) obj);
    }
}
