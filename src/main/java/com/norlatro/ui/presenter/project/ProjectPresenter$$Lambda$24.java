/*
 * Adapts ProjectPresenter._lambda$refresh$24 to RxJava's Func1, so each ProjectModel a stream
 * emits is mapped through that presenter method and its return value becomes the next element.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.ProjectModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$24 implements Func1 {
    private final ProjectPresenter presenter;

    private ProjectPresenter$$Lambda$24(ProjectPresenter projectPresenter) {
        this.presenter = projectPresenter;
    }

    private static Func1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$24(projectPresenter);
    }

    /**
     * Each call builds a new adapter bound to the given presenter.
     */
    public static Func1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$24(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The cast throws ClassCastException unless the element is a ProjectModel or null.
        return this.presenter._lambda$refresh$24((ProjectModel) obj);
    }
}
