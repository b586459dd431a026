/*
 * RxJava Action1 bound to one ProjectPresenter that hands each ProjectModel to that presenter's
 * _lambda$getUserModeListRx$59; it returns nothing, so any effect lies in that method.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.ProjectModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$56 implements Action1 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$56(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$56(projectPresenter);
    }

    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$56(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A wrong item type fails this cast with ClassCastException; null passes through.
        this.arg$1._lambda$getUserModeListRx$59((ProjectModel) obj);
    }
}
