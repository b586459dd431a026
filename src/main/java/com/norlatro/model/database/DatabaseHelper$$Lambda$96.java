/*
 * A Func1 that captures one UserModel when built and, for each further UserModel it receives,
 * passes the captured one first and the incoming one second to a static DatabaseHelper method.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$96 implements Func1 {
    private final UserModel arg$1;

    private DatabaseHelper$$Lambda$96(UserModel userModel) {
        this.arg$1 = userModel;
    }

    private static Func1 get$Lambda(UserModel userModel) {
        return new DatabaseHelper$$Lambda$96(userModel);
    }

    public static Func1 lambdaFactory$(UserModel userModel) {
        return new DatabaseHelper$$Lambda$96(userModel);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$null$11(this.arg$1, (UserModel) obj);
    }
}
