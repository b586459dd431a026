/*
 * Provides one shared Func1 with no state, so lambdaFactory$ returns the same object on every
 * call. Its call() casts the argument to ProjectModel and returns
 * DatabaseHelper._lambda$getFilteredUsersRx$17 of it.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$12 implements Func1 {
    private static final DatabaseHelper$$Lambda$12 instance;

    static {
        instance = new DatabaseHelper$$Lambda$12();
    }

    private DatabaseHelper$$Lambda$12() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$getFilteredUsersRx$17((ProjectModel) obj);
    }
}
