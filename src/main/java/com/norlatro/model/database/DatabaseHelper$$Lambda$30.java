/*
 * Shared Func1 with no state, returned by every lambdaFactory$ call. Its call() casts the argument
 * to ProjectModel and returns DatabaseHelper._lambda$getHashedProjectsRx$37 of it.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$30 implements Func1 {
    private static final DatabaseHelper$$Lambda$30 instance;

    static {
        instance = new DatabaseHelper$$Lambda$30();
    }

    private DatabaseHelper$$Lambda$30() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$getHashedProjectsRx$37((ProjectModel) obj);
    }
}
