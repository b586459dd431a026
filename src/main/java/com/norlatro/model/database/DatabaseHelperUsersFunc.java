/*
 * Maps each UserModel through the static DatabaseHelper._lambda$getUsersRx$96 and returns its
 * result, as a stateless Func1.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelperUsersFunc implements Func1 {
    /**
     * This single shared instance is handed out by every lambdaFactory$ call.
     */
    private static final DatabaseHelperUsersFunc instance = new DatabaseHelperUsersFunc();

    private DatabaseHelperUsersFunc() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$getUsersRx$96((UserModel) obj);
    }
}
