/*
 * Single Func1 without state that lambdaFactory$ returns every time. Its call() casts the argument
 * to GroupModel and returns DatabaseHelper._lambda$getGroupsRx$26 of it.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$19 implements Func1 {
    private static final DatabaseHelper$$Lambda$19 instance;

    static {
        instance = new DatabaseHelper$$Lambda$19();
    }

    private DatabaseHelper$$Lambda$19() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$getGroupsRx$26((GroupModel) obj);
    }
}
