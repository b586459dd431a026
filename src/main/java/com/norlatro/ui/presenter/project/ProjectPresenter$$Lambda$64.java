/*
 * Binds one ProjectPresenter to a Func1 that maps each ProjectResponse through that presenter's
 * _lambda$downloadProject$71, so a response can be turned into the stream's next value.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.network.ProjectResponse;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$64 implements Func1 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$64(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Func1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$64(projectPresenter);
    }

    public static Func1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$64(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A null response passes the cast and reaches the presenter method unchanged.
        return this.arg$1._lambda$downloadProject$71((ProjectResponse) obj);
    }
}
