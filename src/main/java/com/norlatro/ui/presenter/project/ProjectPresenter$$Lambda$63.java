/*
 * Binds one ProjectPresenter to a Func1 that maps each emitted Id through that presenter's
 * _lambda$downloadProject$70 and passes on the returned value.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.Id;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$63 implements Func1 {
    /**
     * Fixed at construction and used as the receiver of every call.
     */
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$63(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Func1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$63(projectPresenter);
    }

    public static Func1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$63(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.arg$1._lambda$downloadProject$70((Id) obj);
    }
}
