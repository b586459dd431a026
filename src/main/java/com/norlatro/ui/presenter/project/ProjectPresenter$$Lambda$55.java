/*
 * RxJava Func0 bound to one ProjectPresenter; each call() returns whatever that presenter's
 * _lambda$getUserModeListRx$58 produces, so the value is computed at call time, not when this
 * object is made.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func0;

final class ProjectPresenter$$Lambda$55 implements Func0 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$55(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Func0 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$55(projectPresenter);
    }

    /**
     * New instance per call, each tied to the given presenter.
     */
    public static Func0 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$55(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        return this.arg$1._lambda$getUserModeListRx$58();
    }
}
