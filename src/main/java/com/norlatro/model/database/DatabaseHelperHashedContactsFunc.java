/*
 * Passes each UserModel to the static DatabaseHelper._lambda$getHashedContactsRx$8 and returns
 * whatever it gives back, as a stateless Func1.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelperHashedContactsFunc implements Func1 {
    /**
     * This is the only instance, and lambdaFactory$ always returns it.
     */
    private static final DatabaseHelperHashedContactsFunc instance = new DatabaseHelperHashedContactsFunc();

    private DatabaseHelperHashedContactsFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$getHashedContactsRx$8((UserModel) obj);
    }
}
