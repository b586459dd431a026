/*
 * Turns the static DatabaseHelper._lambda$getHashedUsersRx$48 into an RxJava Func1 by fixing its
 * first argument to a ProjectModel captured at creation; each emitted UserModel becomes the second
 * argument.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$41 implements Func1 {
    /**
     * Captured once and passed, along with every item, as the first argument of each call.
     */
    private final ProjectModel arg$1;

    private DatabaseHelper$$Lambda$41(ProjectModel projectModel) {
        this.arg$1 = projectModel;
    }

    private static Func1 get$Lambda(ProjectModel projectModel) {
        return new DatabaseHelper$$Lambda$41(projectModel);
    }

    public static Func1 lambdaFactory$(ProjectModel projectModel) {
        return new DatabaseHelper$$Lambda$41(projectModel);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object item) {
        // Argument order matters: the captured project comes first, then the cast item.
        return DatabaseHelper._lambda$getHashedUsersRx$48(this.arg$1, (UserModel) item);
    }
}
