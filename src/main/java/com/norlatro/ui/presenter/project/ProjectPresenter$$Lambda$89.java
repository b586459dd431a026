/*
 * Holds one ProjectModel captured at creation and, as an RxJava Action1, passes it with each
 * emitted List to the static ProjectPresenter._lambda$null$61.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.ProjectModel;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$89 implements Action1 {
    /**
     * This stays fixed for the wrapper's life, so every emission is paired with this same model,
     * and a new wrapper is needed to target another project.
     */
    private final ProjectModel arg$1;

    private ProjectPresenter$$Lambda$89(ProjectModel projectModel) {
        this.arg$1 = projectModel;
    }

    private static Action1 get$Lambda(ProjectModel projectModel) {
        return new ProjectPresenter$$Lambda$89(projectModel);
    }

    public static Action1 lambdaFactory$(ProjectModel projectModel) {
        return new ProjectPresenter$$Lambda$89(projectModel);
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectPresenter._lambda$null$61(this.arg$1, (List) obj);
    }
}
