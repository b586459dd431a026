/*
 * Adapts ProjectPresenter._lambda$initSyncListener$9 to RxJava's Action1, so a stream hands each
 * emitted GroupModel to that presenter method, and nothing is returned.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.GroupModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$10 implements Action1 {
    private final ProjectPresenter presenter;

    private ProjectPresenter$$Lambda$10(ProjectPresenter projectPresenter) {
        this.presenter = projectPresenter;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$10(projectPresenter);
    }

    /**
     * Each call builds a new adapter bound to the given presenter, so adapters made for two
     * presenters never share state.
     */
    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$10(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.presenter._lambda$initSyncListener$9((GroupModel) obj);
    }
}
