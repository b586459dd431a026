/*
 * Wraps a ProjectPresenter as an RxJava Action1, so each emitted ProjectModel is handed to the
 * presenter's _lambda$null$63. lambdaFactory$ makes a new wrapper on every call.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.ProjectModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$86 implements Action1 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$86(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$86(projectPresenter);
    }

    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$86(projectPresenter);
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        // The unchecked cast throws ClassCastException if the stream emits anything other than a
        // ProjectModel.
        this.arg$1._lambda$null$63((ProjectModel) obj);
    }
}
