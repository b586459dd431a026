/*
 * Passes each TaskModel to the static DatabaseHelper._lambda$null$65 and returns that method's
 * result unchanged, as a stateless Func1.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelperTaskFilterFunc implements Func1 {
    /**
     * This single shared instance is returned by every lambdaFactory$ call.
     */
    private static final DatabaseHelperTaskFilterFunc instance = new DatabaseHelperTaskFilterFunc();

    private DatabaseHelperTaskFilterFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$null$65((TaskModel) obj);
    }
}
