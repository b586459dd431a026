/*
 * Maps each UserDetails to DatabaseHelper._lambda$getUserDetails$92(project, details) for one
 * captured ProjectModel and returns the result.
 */
package com.norlatro.model.database;

import com.norlatro.model.user.details.UserDetails;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class DatabaseHelperUserDetailsFunc implements Func1 {
    /**
     * The project is fixed at construction, so every call on this function pairs the incoming
     * details with this same project.
     */
    private final ProjectModel arg$1;

    private DatabaseHelperUserDetailsFunc(ProjectModel projectModel) {
        this.arg$1 = projectModel;
    }

    private static Func1 get$Lambda(ProjectModel projectModel) {
        return new DatabaseHelperUserDetailsFunc(projectModel);
    }

    public static Func1 lambdaFactory$(ProjectModel projectModel) {
        return new DatabaseHelperUserDetailsFunc(projectModel);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return DatabaseHelper._lambda$getUserDetails$92(this.arg$1, (UserDetails) obj);
    }
}
