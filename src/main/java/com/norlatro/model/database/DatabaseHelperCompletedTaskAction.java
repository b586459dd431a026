/*
 * Forwards each item passed to call, as an RxJava Action1, to the captured DatabaseHelper's
 * _lambda$getCompletedTaskRx$78 after casting it to TaskModel.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DatabaseHelperCompletedTaskAction implements Action1 {
    private final DatabaseHelper arg$1;

    private DatabaseHelperCompletedTaskAction(DatabaseHelper databaseHelper) {
        this.arg$1 = databaseHelper;
    }

    private static Action1 get$Lambda(DatabaseHelper databaseHelper) {
        return new DatabaseHelperCompletedTaskAction(databaseHelper);
    }

    public static Action1 lambdaFactory$(DatabaseHelper databaseHelper) {
        return new DatabaseHelperCompletedTaskAction(databaseHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast throws ClassCastException for items that are not TaskModel, while null passes
        // the cast and reaches the helper unchanged.
        this.arg$1._lambda$getCompletedTaskRx$78((TaskModel) obj);
    }
}
