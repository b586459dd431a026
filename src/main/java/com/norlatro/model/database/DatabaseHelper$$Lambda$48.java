/*
 * Wraps the static DatabaseHelper._lambda$getProjectsRx$55 as an RxJava Func1 that maps each
 * emitted ProjectModel to that method's return value.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$48 implements Func1 {
    /**
     * Nothing is captured, so lambdaFactory$ always returns this one shared instance.
     */
    private static final DatabaseHelper$$Lambda$48 instance = new DatabaseHelper$$Lambda$48();

    private DatabaseHelper$$Lambda$48() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object item) {
        return DatabaseHelper._lambda$getProjectsRx$55((ProjectModel) item);
    }
}
