/*
 * RxJava Func1 bound to one ProjectPresenter that maps each ProjectModel through that presenter's
 * _lambda$getUserModeListRx$62 and returns the result unchanged.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.ProjectModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$57 implements Func1 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$57(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Func1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$57(projectPresenter);
    }

    public static Func1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$57(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The Object-typed signature means this cast is the only type check before the presenter
        // is called.
        return this.arg$1._lambda$getUserModeListRx$62((ProjectModel) obj);
    }
}
