/*
 * Maps each TaskModel to whatever the static DatabaseHelper._lambda$getTasksWithPositionRx$82
 * returns for it, as a stateless Func1.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelperTasksWithPositionFunc implements Func1 {
    /**
     * This is the only instance, and lambdaFactory$ returns it every time, so all callers share
     * it.
     */
    private static final DatabaseHelperTasksWithPositionFunc instance = new DatabaseHelperTasksWithPositionFunc();

    private DatabaseHelperTasksWithPositionFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$getTasksWithPositionRx$82((TaskModel) obj);
    }
}
