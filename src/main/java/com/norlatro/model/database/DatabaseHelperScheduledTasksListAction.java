/*
 * Forwards each TaskModel received to the captured DatabaseHelper's
 * _lambda$getScheduledTasksListRx$73 as an Action1, emitting nothing back.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DatabaseHelperScheduledTasksListAction implements Action1 {
    private final DatabaseHelper arg$1;

    private DatabaseHelperScheduledTasksListAction(DatabaseHelper databaseHelper) {
        this.arg$1 = databaseHelper;
    }

    private static Action1 get$Lambda(DatabaseHelper databaseHelper) {
        return new DatabaseHelperScheduledTasksListAction(databaseHelper);
    }

    /**
     * Makes a fresh adapter per call, so two calls with the same helper give distinct objects that
     * behave alike.
     */
    public static Action1 lambdaFactory$(DatabaseHelper databaseHelper) {
        return new DatabaseHelperScheduledTasksListAction(databaseHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$getScheduledTasksListRx$73((TaskModel) obj);
    }
}
