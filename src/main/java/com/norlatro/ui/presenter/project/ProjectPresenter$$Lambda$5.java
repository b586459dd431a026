/*
 * RxJava Action1 bound to one ProjectPresenter that passes each item, cast to a raw
 * android.support.v4.util.Pair, to the presenter's _lambda$initSyncListener$4.
 */
package com.norlatro.ui.presenter.project;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$5 implements Action1 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$5(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$5(projectPresenter);
    }

    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$5(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Nothing is returned; any effect comes from the presenter method, and a non-Pair item
        // throws ClassCastException here.
        this.arg$1._lambda$initSyncListener$4((Pair) obj);
    }
}
