/*
 * Wraps a ProjectPresenter as an RxJava Func0, a no-argument supplier whose value comes from the
 * presenter's _lambda$null$60 each time call runs.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func0;

final class ProjectPresenter$$Lambda$88 implements Func0 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$88(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Func0 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$88(projectPresenter);
    }

    public static Func0 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$88(projectPresenter);
    }

    @LambdaForm$Hidden
    public Object call() {
        // Nothing is cached here: every call reruns the presenter method, so each caller gets a
        // freshly computed result.
        return this.arg$1._lambda$null$60();
    }
}
