/*
 * Func1 that keeps one UserModel and, for each UserModel passed to call(), returns
 * DatabaseHelper._lambda$null$7 with the kept model as the first argument and the incoming one as
 * the second.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$101 implements Func1 {
    private final UserModel arg$1;

    private DatabaseHelper$$Lambda$101(UserModel userModel) {
        this.arg$1 = userModel;
    }

    private static Func1 get$Lambda(UserModel userModel) {
        return new DatabaseHelper$$Lambda$101(userModel);
    }

    public static Func1 lambdaFactory$(UserModel userModel) {
        return new DatabaseHelper$$Lambda$101(userModel);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The cast throws ClassCastException for any argument that is not a UserModel.
        return DatabaseHelper._lambda$null$7(this.arg$1, (UserModel) obj);
    }
}
