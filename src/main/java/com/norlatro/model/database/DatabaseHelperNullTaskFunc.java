/*
 * Maps each TaskModel through the static DatabaseHelper._lambda$null$74 and returns its result, as
 * a stateless Func1.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelperNullTaskFunc implements Func1 {
    private static final DatabaseHelperNullTaskFunc instance = new DatabaseHelperNullTaskFunc();

    private DatabaseHelperNullTaskFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // An argument that is not a TaskModel fails this cast with ClassCastException.
        return DatabaseHelper._lambda$null$74((TaskModel) obj);
    }
}
