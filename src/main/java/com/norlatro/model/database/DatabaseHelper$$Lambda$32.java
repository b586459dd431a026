/*
 * Action1 bound to one DatabaseHelper that passes each incoming TaskModel to the helper's
 * _lambda$getHashedTasksRx$39 and returns nothing, so any effect lies in that method.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class DatabaseHelper$$Lambda$32 implements Action1 {
    private final DatabaseHelper arg$1;

    private DatabaseHelper$$Lambda$32(DatabaseHelper databaseHelper) {
        this.arg$1 = databaseHelper;
    }

    private static Action1 get$Lambda(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$32(databaseHelper);
    }

    public static Action1 lambdaFactory$(DatabaseHelper databaseHelper) {
        return new DatabaseHelper$$Lambda$32(databaseHelper);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // An argument that is not a TaskModel throws ClassCastException here.
        this.arg$1._lambda$getHashedTasksRx$39((TaskModel) obj);
    }
}
