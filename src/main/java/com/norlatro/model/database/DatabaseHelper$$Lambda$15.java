/*
 * Single Func1 without state that lambdaFactory$ returns every time. Its call() casts the argument
 * to GroupModel and returns DatabaseHelper._lambda$getGroupsRx$22 of it.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$15 implements Func1 {
    private static final DatabaseHelper$$Lambda$15 instance;

    static {
        instance = new DatabaseHelper$$Lambda$15();
    }

    private DatabaseHelper$$Lambda$15() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$getGroupsRx$22((GroupModel) obj);
    }
}
