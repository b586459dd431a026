/*
 * RxJava Func1 bound to one ProjectPresenter that maps each ProjectModel through that presenter's
 * _lambda$syncUsers$43 and returns the result as-is.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.ProjectModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$38 implements Func1 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$38(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Func1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$38(projectPresenter);
    }

    public static Func1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$38(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The raw Func1 signature takes Object, so this cast enforces the ProjectModel type at run
        // time and throws ClassCastException on anything else.
        return this.arg$1._lambda$syncUsers$43((ProjectModel) obj);
    }
}
