/*
 * Calls DatabaseHelper._lambda$null$90 for each UserModel received, passing the captured
 * ProjectModel first and the user second, and returns the result.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelperProjectUsersFunc implements Func1 {
    private final ProjectModel arg$1;

    private DatabaseHelperProjectUsersFunc(ProjectModel projectModel) {
        this.arg$1 = projectModel;
    }

    private static Func1 get$Lambda(ProjectModel projectModel) {
        return new DatabaseHelperProjectUsersFunc(projectModel);
    }

    /**
     * Each call yields a new function tied to the given project, so different projects never share
     * a function.
     */
    public static Func1 lambdaFactory$(ProjectModel projectModel) {
        return new DatabaseHelperProjectUsersFunc(projectModel);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$null$90(this.arg$1, (UserModel) obj);
    }
}
