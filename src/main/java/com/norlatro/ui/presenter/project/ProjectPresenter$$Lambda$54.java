/*
 * RxJava Action1 bound to one ProjectPresenter that passes each item, cast to Throwable, to the
 * presenter's instance method _lambda$handleCreateGroup$57.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$54 implements Action1 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$54(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$54(projectPresenter);
    }

    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$54(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-Throwable item throws ClassCastException here instead of reaching the presenter.
        this.arg$1._lambda$handleCreateGroup$57((Throwable) obj);
    }
}
