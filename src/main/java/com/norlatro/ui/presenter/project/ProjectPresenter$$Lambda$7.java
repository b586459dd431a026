/*
 * Binds one ProjectPresenter to a Func1 that maps each GroupModel through that presenter's
 * _lambda$initSyncListener$6 and returns its result to the stream.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.GroupModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$7 implements Func1 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$7(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Func1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$7(projectPresenter);
    }

    /**
     * Builds a new wrapper on each call, because each instance must keep the presenter it
     * captured.
     */
    public static Func1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$7(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.arg$1._lambda$initSyncListener$6((GroupModel) obj);
    }
}
