/*
 * Wraps the static DatabaseHelper._lambda$getHashedScheduledTasksRx$63 as an RxJava Func1 that
 * takes a whole emitted List, not single items, and returns that method's result.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$56 implements Func1 {
    /**
     * Nothing is captured, so lambdaFactory$ always returns this one shared instance.
     */
    private static final DatabaseHelper$$Lambda$56 instance = new DatabaseHelper$$Lambda$56();

    private DatabaseHelper$$Lambda$56() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object item) {
        return DatabaseHelper._lambda$getHashedScheduledTasksRx$63((List) item);
    }
}
