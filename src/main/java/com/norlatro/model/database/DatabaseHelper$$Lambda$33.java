/*
 * Shared Func1 with no state that lambdaFactory$ always returns. Its call() casts the argument to
 * TaskModel and returns DatabaseHelper._lambda$getHashedTasksRx$40 of it.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$33 implements Func1 {
    private static final DatabaseHelper$$Lambda$33 instance;

    static {
        instance = new DatabaseHelper$$Lambda$33();
    }

    private DatabaseHelper$$Lambda$33() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$getHashedTasksRx$40((TaskModel) obj);
    }
}
