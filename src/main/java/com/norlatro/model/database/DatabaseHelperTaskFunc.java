/*
 * Maps each TaskModel through the static DatabaseHelper._lambda$getTaskRx$76, and lambdaFactory$
 * always hands back the same single instance.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelperTaskFunc implements Func1 {
    private static final DatabaseHelperTaskFunc instance = new DatabaseHelperTaskFunc();

    private DatabaseHelperTaskFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Input that is not a TaskModel fails this cast with ClassCastException.
        return DatabaseHelper._lambda$getTaskRx$76((TaskModel) obj);
    }
}
