/*
 * RxJava Action1 bound to one ProjectPresenter that passes each item, cast to Throwable, to that
 * presenter's instance method _lambda$handleCreateTask$55 rather than a static one.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$51 implements Action1 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$51(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$51(projectPresenter);
    }

    /**
     * Needs the presenter, so unlike the shared stateless Throwable handlers it returns a new
     * object each time.
     */
    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$51(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$handleCreateTask$55((Throwable) obj);
    }
}
