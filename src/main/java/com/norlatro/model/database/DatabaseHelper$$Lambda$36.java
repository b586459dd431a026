/*
 * Wraps the static DatabaseHelper._lambda$getHashedCompletedTaskRx$43 as an RxJava Func1 that maps
 * each emitted TaskModel to that method's result.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$36 implements Func1 {
    /**
     * Nothing is captured, so lambdaFactory$ always returns this one shared instance.
     */
    private static final DatabaseHelper$$Lambda$36 instance = new DatabaseHelper$$Lambda$36();

    private DatabaseHelper$$Lambda$36() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object item) {
        return DatabaseHelper._lambda$getHashedCompletedTaskRx$43((TaskModel) item);
    }
}
