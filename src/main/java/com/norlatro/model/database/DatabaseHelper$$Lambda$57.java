/*
 * Wraps the static DatabaseHelper._lambda$getHashedScheduledTasksRx$64 as an RxJava Func1 that
 * maps each emitted ProjectModel to that method's return value.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$57 implements Func1 {
    /**
     * Nothing is captured, so lambdaFactory$ always returns this one shared instance.
     */
    private static final DatabaseHelper$$Lambda$57 instance = new DatabaseHelper$$Lambda$57();

    private DatabaseHelper$$Lambda$57() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object item) {
        return DatabaseHelper._lambda$getHashedScheduledTasksRx$64((ProjectModel) item);
    }
}
