/*
 * Adapts ProjectPresenter._lambda$initSyncListener$17 to RxJava's Func1, so each Triple a stream
 * emits is transformed by that presenter method and its result passed downstream.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.Triple;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$18 implements Func1 {
    private final ProjectPresenter presenter;

    private ProjectPresenter$$Lambda$18(ProjectPresenter projectPresenter) {
        this.presenter = projectPresenter;
    }

    private static Func1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$18(projectPresenter);
    }

    /**
     * Each call makes a new adapter bound to the given presenter.
     */
    public static Func1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$18(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The cast throws ClassCastException for anything but a Triple; null is forwarded as is.
        return this.presenter._lambda$initSyncListener$17((Triple) obj);
    }
}
