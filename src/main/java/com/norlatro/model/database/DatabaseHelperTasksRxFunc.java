/*
 * Returns DatabaseHelper._lambda$getTasksRx$87 applied to each TaskModel, with a single shared
 * instance backing every lambdaFactory$ call.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelperTasksRxFunc implements Func1 {
    private static final DatabaseHelperTasksRxFunc instance = new DatabaseHelperTasksRxFunc();

    private DatabaseHelperTasksRxFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Input that is not a TaskModel throws ClassCastException here.
        return DatabaseHelper._lambda$getTasksRx$87((TaskModel) obj);
    }
}
