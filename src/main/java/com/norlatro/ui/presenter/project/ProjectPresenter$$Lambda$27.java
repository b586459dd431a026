/*
 * Adapts ProjectPresenter._lambda$checkAfterDelete$27 to RxJava's Action1, passing each emitted
 * Collection to that presenter method for its side effects.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Collection;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$27 implements Action1 {
    private final ProjectPresenter presenter;

    private ProjectPresenter$$Lambda$27(ProjectPresenter projectPresenter) {
        this.presenter = projectPresenter;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$27(projectPresenter);
    }

    /**
     * Each call returns a new adapter bound to the given presenter.
     */
    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$27(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast is to the raw Collection type, so only the container is checked here; its
        // element types are not.
        this.presenter._lambda$checkAfterDelete$27((Collection) obj);
    }
}
