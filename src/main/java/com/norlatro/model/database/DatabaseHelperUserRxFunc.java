/*
 * Returns DatabaseHelper._lambda$getUserRx1$94 applied to each UserModel, with one shared instance
 * serving all lambdaFactory$ callers.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelperUserRxFunc implements Func1 {
    private static final DatabaseHelperUserRxFunc instance = new DatabaseHelperUserRxFunc();

    private DatabaseHelperUserRxFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Input must be a UserModel, or the cast throws.
        return DatabaseHelper._lambda$getUserRx1$94((UserModel) obj);
    }
}
