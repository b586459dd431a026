/*
 * Stateless RxJava Action1 that casts each item to Throwable and passes it to the static
 * ProjectPresenter._lambda$syncUsers$48.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$43 implements Action1 {
    /**
     * No captured state, so one instance is shared.
     */
    private static final ProjectPresenter$$Lambda$43 sInstance = new ProjectPresenter$$Lambda$43();

    private ProjectPresenter$$Lambda$43() { }

    public static Action1 lambdaFactory$() {
        return sInstance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectPresenter._lambda$syncUsers$48((Throwable) obj);
    }
}
