/*
 * Adapts the static ProjectPresenter._lambda$refreshDetail$32 to RxJava's Action1, passing each
 * received Throwable to it.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$30 implements Action1 {
    /**
     * Stateless, so lambdaFactory$ hands out this single instance every time.
     */
    private static final ProjectPresenter$$Lambda$30 instance = new ProjectPresenter$$Lambda$30();

    private ProjectPresenter$$Lambda$30() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectPresenter._lambda$refreshDetail$32((Throwable) obj);
    }
}
