/*
 * Adapts ProjectPresenter._lambda$initSyncListener$0 to RxJava's Func1, so each Triple a stream
 * emits is mapped through that presenter method and the method's result is returned unchanged.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.Triple;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$1 implements Func1 {
    private final ProjectPresenter presenter;

    private ProjectPresenter$$Lambda$1(ProjectPresenter projectPresenter) {
        this.presenter = projectPresenter;
    }

    private static Func1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$1(projectPresenter);
    }

    public static Func1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$1(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The cast throws ClassCastException if anything other than a Triple arrives; a null
        // passes through to the presenter.
        return this.presenter._lambda$initSyncListener$0((Triple) obj);
    }
}
