/*
 * Wraps the static DatabaseHelper._lambda$getHashedUsersRx$44 as an RxJava Func1 that maps each
 * emitted UserModel to that method's return value.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$37 implements Func1 {
    /**
     * Nothing is captured, so lambdaFactory$ always returns this one shared instance.
     */
    private static final DatabaseHelper$$Lambda$37 instance = new DatabaseHelper$$Lambda$37();

    private DatabaseHelper$$Lambda$37() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object item) {
        return DatabaseHelper._lambda$getHashedUsersRx$44((UserModel) item);
    }
}
