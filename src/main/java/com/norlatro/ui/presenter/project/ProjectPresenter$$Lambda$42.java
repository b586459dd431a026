/*
 * RxJava Action1 bound to one ProjectPresenter that hands each item, cast to SyncableModel, to
 * that presenter's _lambda$syncUsers$47 and returns nothing.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.SyncableModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$42 implements Action1 {
    /**
     * Set once in the constructor; the presenter stays reachable as long as this callback is held.
     */
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$42(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$42(projectPresenter);
    }

    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$42(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$syncUsers$47((SyncableModel) obj);
    }
}
