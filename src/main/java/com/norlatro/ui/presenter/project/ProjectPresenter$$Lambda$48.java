/*
 * Stateless RxJava Action1 that casts each item to Throwable and passes it to the static
 * ProjectPresenter._lambda$handleEditProjectName$53.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$48 implements Action1 {
    /**
     * One instance is shared, since nothing is captured.
     */
    private static final ProjectPresenter$$Lambda$48 sInstance = new ProjectPresenter$$Lambda$48();

    private ProjectPresenter$$Lambda$48() { }

    public static Action1 lambdaFactory$() {
        return sInstance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectPresenter._lambda$handleEditProjectName$53((Throwable) obj);
    }
}
