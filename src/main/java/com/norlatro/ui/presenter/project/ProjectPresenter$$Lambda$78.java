/*
 * Wraps the static ProjectPresenter._lambda$canAddMember$84 as a stateless Action1 over a
 * Throwable, which matches RxJava's error-callback shape.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$78 implements Action1 {
    /**
     * One shared instance, since there is no state to keep apart.
     */
    private static final ProjectPresenter$$Lambda$78 instance = new ProjectPresenter$$Lambda$78();

    private ProjectPresenter$$Lambda$78() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectPresenter._lambda$canAddMember$84((Throwable) obj);
    }
}
