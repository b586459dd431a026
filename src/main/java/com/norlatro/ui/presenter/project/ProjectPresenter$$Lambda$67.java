/*
 * Wraps the static ProjectPresenter._lambda$projectMemberClickedRx$74 as a stateless Func1 that
 * takes a ProjectModel and returns that method's result.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.ProjectModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$67 implements Func1 {
    /**
     * Shared by all callers because the wrapper holds no fields.
     */
    private static final ProjectPresenter$$Lambda$67 instance = new ProjectPresenter$$Lambda$67();

    private ProjectPresenter$$Lambda$67() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ProjectPresenter._lambda$projectMemberClickedRx$74((ProjectModel) obj);
    }
}
