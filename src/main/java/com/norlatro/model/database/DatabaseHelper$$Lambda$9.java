/*
 * A stateless Func1 that casts each item to UserModel and returns what a static DatabaseHelper
 * method gives for it.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$9 implements Func1 {
    private static final DatabaseHelper$$Lambda$9 instance = new DatabaseHelper$$Lambda$9();

    private DatabaseHelper$$Lambda$9() {
    }

    /**
     * Always hands out the one shared instance, since the function holds no state.
     */
    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$getHashedContactsRx$10((UserModel) obj);
    }
}
