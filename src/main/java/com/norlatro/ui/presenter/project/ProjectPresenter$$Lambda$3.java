/*
 * Adapts the static ProjectPresenter._lambda$initSyncListener$2 to RxJava's Action1, forwarding
 * each received Throwable to it.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$3 implements Action1 {
    /**
     * Holds no state, so this one instance is shared by all callers of lambdaFactory$.
     */
    private static final ProjectPresenter$$Lambda$3 instance = new ProjectPresenter$$Lambda$3();

    private ProjectPresenter$$Lambda$3() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectPresenter._lambda$initSyncListener$2((Throwable) obj);
    }
}
