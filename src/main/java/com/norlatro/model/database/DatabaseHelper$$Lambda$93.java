/*
 * A single shared, stateless Func1 that casts each item to TaskModel and returns the result of a
 * static DatabaseHelper method applied to it.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$93 implements Func1 {
    private static final DatabaseHelper$$Lambda$93 instance = new DatabaseHelper$$Lambda$93();

    private DatabaseHelper$$Lambda$93() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$null$69((TaskModel) obj);
    }
}
