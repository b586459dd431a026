/*
 * Captures one ProjectModel and acts as an RxJava Func1 from a Map to the result of the static
 * ProjectPresenter._lambda$null$42, called with that model and the map.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.ProjectModel;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Map;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$90 implements Func1 {
    private final ProjectModel arg$1;

    private ProjectPresenter$$Lambda$90(ProjectModel projectModel) {
        this.arg$1 = projectModel;
    }

    private static Func1 get$Lambda(ProjectModel projectModel) {
        return new ProjectPresenter$$Lambda$90(projectModel);
    }

    public static Func1 lambdaFactory$(ProjectModel projectModel) {
        return new ProjectPresenter$$Lambda$90(projectModel);
    }

    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The raw Map cast checks only the container type, not its key or value types.
        return ProjectPresenter._lambda$null$42(this.arg$1, (Map) obj);
    }
}
