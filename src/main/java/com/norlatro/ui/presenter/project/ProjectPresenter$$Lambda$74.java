/*
 * Wraps the static ProjectPresenter._lambda$canSetTheme$80 as a stateless Action1 that receives a
 * Throwable, the shape RxJava uses for an error callback.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$74 implements Action1 {
    private static final ProjectPresenter$$Lambda$74 instance = new ProjectPresenter$$Lambda$74();

    private ProjectPresenter$$Lambda$74() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Anything that is not a Throwable fails the cast.
        ProjectPresenter._lambda$canSetTheme$80((Throwable) obj);
    }
}
