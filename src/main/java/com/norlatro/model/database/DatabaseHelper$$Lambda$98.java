/*
 * A Func1 that captures one ProjectModel when built and, for each UserModel it receives, passes
 * the project and the user to a static DatabaseHelper method, returning its result.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelper$$Lambda$98 implements Func1 {
    private final ProjectModel arg$1;

    private DatabaseHelper$$Lambda$98(ProjectModel projectModel) {
        this.arg$1 = projectModel;
    }

    private static Func1 get$Lambda(ProjectModel projectModel) {
        return new DatabaseHelper$$Lambda$98(projectModel);
    }

    /**
     * A new instance per call, since each holds its own ProjectModel reference.
     */
    public static Func1 lambdaFactory$(ProjectModel projectModel) {
        return new DatabaseHelper$$Lambda$98(projectModel);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$null$13(this.arg$1, (UserModel) obj);
    }
}
