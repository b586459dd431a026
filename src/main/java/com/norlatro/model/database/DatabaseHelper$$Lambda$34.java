/*
 * Shared Func1 with no state, returned by every lambdaFactory$ call. Its call() casts the argument
 * to TaskModel and returns DatabaseHelper._lambda$getHashedCompletedTaskRx$41 of it.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$34 implements Func1 {
    private static final DatabaseHelper$$Lambda$34 instance;

    static {
        instance = new DatabaseHelper$$Lambda$34();
    }

    private DatabaseHelper$$Lambda$34() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$getHashedCompletedTaskRx$41((TaskModel) obj);
    }
}
