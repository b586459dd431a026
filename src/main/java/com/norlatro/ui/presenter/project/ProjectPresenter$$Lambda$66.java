/*
 * Binds one ProjectPresenter to a Func1 that maps each UserDetails through that presenter's
 * _lambda$projectMemberClickedRx$73, unlike Lambda$65, which calls a static method and needs no
 * presenter.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.user.details.UserDetails;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$66 implements Func1 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$66(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Func1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$66(projectPresenter);
    }

    /**
     * A fresh wrapper is built per call, so two presenters never share one.
     */
    public static Func1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$66(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.arg$1._lambda$projectMemberClickedRx$73((UserDetails) obj);
    }
}
