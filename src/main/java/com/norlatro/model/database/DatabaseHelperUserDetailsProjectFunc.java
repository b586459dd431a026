/*
 * Returns DatabaseHelper._lambda$getUserDetails$91 applied to a held ProjectModel each time call
 * runs, and computes nothing when the function is built.
 */
package com.norlatro.model.database;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func0;

final class DatabaseHelperUserDetailsProjectFunc implements Func0 {
    private final ProjectModel arg$1;

    private DatabaseHelperUserDetailsProjectFunc(ProjectModel projectModel) {
        this.arg$1 = projectModel;
    }

    private static Func0 get$Lambda(ProjectModel projectModel) {
        return new DatabaseHelperUserDetailsProjectFunc(projectModel);
    }

    public static Func0 lambdaFactory$(ProjectModel projectModel) {
        // Returns a new function per call, each bound to its own project.
        return new DatabaseHelperUserDetailsProjectFunc(projectModel);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        return DatabaseHelper._lambda$getUserDetails$91(this.arg$1);
    }
}
