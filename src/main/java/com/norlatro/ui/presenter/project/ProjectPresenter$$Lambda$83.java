/*
 * Wraps the static ProjectPresenter._lambda$setCurrentThemeType$89 as a stateless Func1 that maps
 * a DatabaseHelper to whatever that method returns.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.DatabaseHelper;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$83 implements Func1 {
    private static final ProjectPresenter$$Lambda$83 instance = new ProjectPresenter$$Lambda$83();

    private ProjectPresenter$$Lambda$83() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Only the DatabaseHelper cast happens here, and all the work is in the target method.
        return ProjectPresenter._lambda$setCurrentThemeType$89((DatabaseHelper) obj);
    }
}
