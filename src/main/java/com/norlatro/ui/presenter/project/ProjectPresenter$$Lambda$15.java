/*
 * Adapts ProjectPresenter._lambda$initSyncListener$14 to RxJava's Action1, delivering each emitted
 * Pair to that presenter method for its side effects.
 */
package com.norlatro.ui.presenter.project;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$15 implements Action1 {
    private final ProjectPresenter presenter;

    private ProjectPresenter$$Lambda$15(ProjectPresenter projectPresenter) {
        this.presenter = projectPresenter;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$15(projectPresenter);
    }

    /**
     * This adapter captures a presenter, so each call returns a fresh instance rather than a
     * shared one.
     */
    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$15(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Casts to Pair first; a different element type throws ClassCastException.
        this.presenter._lambda$initSyncListener$14((Pair) obj);
    }
}
