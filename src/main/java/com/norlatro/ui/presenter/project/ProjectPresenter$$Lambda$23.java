/*
 * Adapts the static ProjectPresenter._lambda$initSyncListener$22 to RxJava's Action1, passing each
 * received Throwable to it.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$23 implements Action1 {
    /**
     * No captured state, so this one instance is shared by all callers.
     */
    private static final ProjectPresenter$$Lambda$23 instance = new ProjectPresenter$$Lambda$23();

    private ProjectPresenter$$Lambda$23() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectPresenter._lambda$initSyncListener$22((Throwable) obj);
    }
}
