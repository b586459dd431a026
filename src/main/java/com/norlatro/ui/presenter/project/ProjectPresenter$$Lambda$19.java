/*
 * Adapts ProjectPresenter._lambda$initSyncListener$18 to RxJava's Action1, handing each emitted
 * Triple to that presenter method; nothing is returned to the stream.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.Triple;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$19 implements Action1 {
    private final ProjectPresenter presenter;

    private ProjectPresenter$$Lambda$19(ProjectPresenter projectPresenter) {
        this.presenter = projectPresenter;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$19(projectPresenter);
    }

    /**
     * A new adapter is built per call, bound to the given presenter.
     */
    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$19(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast to Triple throws ClassCastException on any other type, before the presenter
        // runs.
        this.presenter._lambda$initSyncListener$18((Triple) obj);
    }
}
