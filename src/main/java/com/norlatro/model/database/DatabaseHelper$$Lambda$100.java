/*
 * Shares one Func1 that holds no state: call() casts its argument to UserModel and returns
 * DatabaseHelper._lambda$null$6 of it, and a non-UserModel argument fails with ClassCastException.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$100 implements Func1 {
    private static final DatabaseHelper$$Lambda$100 instance;

    static {
        instance = new DatabaseHelper$$Lambda$100();
    }

    private DatabaseHelper$$Lambda$100() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$null$6((UserModel) obj);
    }
}
