/*
 * Adapts ProjectPresenter._lambda$initSyncListener$1 to RxJava's Action1, handing each emitted
 * Triple to that presenter method for its side effects.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.Triple;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$2 implements Action1 {
    private final ProjectPresenter presenter;

    private ProjectPresenter$$Lambda$2(ProjectPresenter projectPresenter) {
        this.presenter = projectPresenter;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$2(projectPresenter);
    }

    /**
     * Each call returns a new adapter bound to the presenter passed in.
     */
    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$2(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-Triple value fails this cast with ClassCastException.
        this.presenter._lambda$initSyncListener$1((Triple) obj);
    }
}
