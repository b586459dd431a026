/*
 * Adapts ProjectPresenter._lambda$initSyncListener$21 to RxJava's Action1, so each Triple a stream
 * emits reaches that presenter method and nothing flows back.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.Triple;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$22 implements Action1 {
    private final ProjectPresenter presenter;

    private ProjectPresenter$$Lambda$22(ProjectPresenter projectPresenter) {
        this.presenter = projectPresenter;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$22(projectPresenter);
    }

    /**
     * Builds a fresh adapter on each call, bound to the presenter given.
     */
    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$22(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast to Triple throws ClassCastException for any other type before the presenter
        // method runs.
        this.presenter._lambda$initSyncListener$21((Triple) obj);
    }
}
