/*
 * A single shared, stateless Func1 that casts each item to UserModel and returns the result of a
 * static DatabaseHelper method applied to it.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$99 implements Func1 {
    private static final DatabaseHelper$$Lambda$99 instance = new DatabaseHelper$$Lambda$99();

    private DatabaseHelper$$Lambda$99() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$null$14((UserModel) obj);
    }
}
