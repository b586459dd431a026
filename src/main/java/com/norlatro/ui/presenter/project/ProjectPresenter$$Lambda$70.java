/*
 * Wraps the static ProjectPresenter._lambda$projectMemberClickedRx$76 as a stateless Func1 over a
 * raw Pair, whose element types are not checked here.
 */
package com.norlatro.ui.presenter.project;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$70 implements Func1 {
    /**
     * Reused by every caller, since it captures nothing.
     */
    private static final ProjectPresenter$$Lambda$70 instance = new ProjectPresenter$$Lambda$70();

    private ProjectPresenter$$Lambda$70() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ProjectPresenter._lambda$projectMemberClickedRx$76((Pair) obj);
    }
}
