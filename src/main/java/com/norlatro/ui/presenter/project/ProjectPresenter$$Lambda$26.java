/*
 * Adapts the static ProjectPresenter._lambda$refresh$26 to RxJava's Action1, forwarding each
 * received Throwable to it.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$26 implements Action1 {
    /**
     * Stateless, so lambdaFactory$ returns this same instance every time.
     */
    private static final ProjectPresenter$$Lambda$26 instance = new ProjectPresenter$$Lambda$26();

    private ProjectPresenter$$Lambda$26() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectPresenter._lambda$refresh$26((Throwable) obj);
    }
}
