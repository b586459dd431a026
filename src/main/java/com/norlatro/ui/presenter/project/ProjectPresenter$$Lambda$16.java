/*
 * Adapts the static ProjectPresenter._lambda$initSyncListener$15 to RxJava's Action1, passing each
 * received Throwable to it.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$16 implements Action1 {
    private static final ProjectPresenter$$Lambda$16 instance = new ProjectPresenter$$Lambda$16();

    private ProjectPresenter$$Lambda$16() {
    }

    /**
     * Returns the same stateless instance on every call, since no presenter is captured.
     */
    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectPresenter._lambda$initSyncListener$15((Throwable) obj);
    }
}
