/*
 * Stateless RxJava Action1 that casts each item to Throwable and passes it to the static
 * ProjectPresenter._lambda$initSyncListener$5.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$6 implements Action1 {
    /**
     * Shared single instance, since no state is captured.
     */
    private static final ProjectPresenter$$Lambda$6 sInstance = new ProjectPresenter$$Lambda$6();

    private ProjectPresenter$$Lambda$6() { }

    public static Action1 lambdaFactory$() {
        return sInstance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectPresenter._lambda$initSyncListener$5((Throwable) obj);
    }
}
