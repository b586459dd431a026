/*
 * Stateless RxJava Action1 that casts each item to Throwable and passes it to the static
 * ProjectPresenter._lambda$reOrderTask$51.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$46 implements Action1 {
    /**
     * Shared single instance, as nothing is captured.
     */
    private static final ProjectPresenter$$Lambda$46 sInstance = new ProjectPresenter$$Lambda$46();

    private ProjectPresenter$$Lambda$46() { }

    public static Action1 lambdaFactory$() {
        return sInstance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectPresenter._lambda$reOrderTask$51((Throwable) obj);
    }
}
