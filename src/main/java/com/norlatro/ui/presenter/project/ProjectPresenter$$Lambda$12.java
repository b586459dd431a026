/*
 * Adapts the static ProjectPresenter._lambda$initSyncListener$11 to RxJava's Action1, forwarding
 * each received Throwable to it.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$12 implements Action1 {
    /**
     * Holds no state, so this one shared instance serves every caller of lambdaFactory$.
     */
    private static final ProjectPresenter$$Lambda$12 instance = new ProjectPresenter$$Lambda$12();

    private ProjectPresenter$$Lambda$12() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectPresenter._lambda$initSyncListener$11((Throwable) obj);
    }
}
