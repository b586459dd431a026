/*
 * RxJava Func0 bound to one ProjectPresenter; each call() asks that presenter's
 * _lambda$syncUsers$39 for a value and returns it unchanged.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func0;

final class ProjectPresenter$$Lambda$37 implements Func0 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$37(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Func0 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$37(projectPresenter);
    }

    /**
     * Each call allocates a fresh object, since each holds its own presenter reference; get$Lambda
     * does the same.
     */
    public static Func0 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$37(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        return this.arg$1._lambda$syncUsers$39();
    }
}
