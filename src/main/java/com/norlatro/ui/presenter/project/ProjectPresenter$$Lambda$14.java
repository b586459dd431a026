/*
 * Adapts ProjectPresenter._lambda$initSyncListener$13 to RxJava's Func1: each Pair a stream emits
 * goes through that presenter's method, and the method's return value is what flows on.
 */
package com.norlatro.ui.presenter.project;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$14 implements Func1 {
    /**
     * Set once in the constructor and final, so the adapter always calls the same presenter.
     */
    private final ProjectPresenter presenter;

    private ProjectPresenter$$Lambda$14(ProjectPresenter projectPresenter) {
        this.presenter = projectPresenter;
    }

    private static Func1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$14(projectPresenter);
    }

    public static Func1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$14(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Input that is not a Pair fails the cast with ClassCastException.
        return this.presenter._lambda$initSyncListener$13((Pair) obj);
    }
}
