/*
 * Adapts ProjectPresenter._lambda$initSyncListener$10 to RxJava's Action1, passing each emitted
 * GroupModel to that presenter method for its side effects.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.GroupModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$11 implements Action1 {
    private final ProjectPresenter presenter;

    private ProjectPresenter$$Lambda$11(ProjectPresenter projectPresenter) {
        this.presenter = projectPresenter;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$11(projectPresenter);
    }

    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$11(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The Object from the stream is cast to GroupModel; any other type makes this call throw
        // ClassCastException before the presenter is reached.
        this.presenter._lambda$initSyncListener$10((GroupModel) obj);
    }
}
