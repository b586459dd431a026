/*
 * Wraps a ProjectPresenter as an RxJava Func1 that maps each GroupModel through the presenter's
 * _lambda$initSyncListener$8 and returns its value. lambdaFactory$ creates a fresh wrapper each
 * time.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.GroupModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$9 implements Func1 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$9(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Func1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$9(projectPresenter);
    }

    public static Func1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$9(projectPresenter);
    }

    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The input must be a GroupModel or the cast throws. The presenter method's return value
        // becomes this function's output.
        return this.arg$1._lambda$initSyncListener$8((GroupModel) obj);
    }
}
