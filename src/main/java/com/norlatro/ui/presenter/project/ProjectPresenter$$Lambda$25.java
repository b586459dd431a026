/*
 * Adapts ProjectPresenter._lambda$refresh$25 to RxJava's Action1, handing each emitted Boolean to
 * that presenter method for its side effects.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$25 implements Action1 {
    private final ProjectPresenter presenter;

    private ProjectPresenter$$Lambda$25(ProjectPresenter projectPresenter) {
        this.presenter = projectPresenter;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$25(projectPresenter);
    }

    /**
     * A new adapter is created per call, bound to the presenter passed in.
     */
    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$25(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The Object is cast to Boolean; any other type throws ClassCastException, while null
        // reaches the presenter unchanged.
        this.presenter._lambda$refresh$25((Boolean) obj);
    }
}
