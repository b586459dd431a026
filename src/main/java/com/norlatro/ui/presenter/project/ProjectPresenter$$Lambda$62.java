package com.norlatro.ui.presenter.project;

import com.norlatro.model.Id;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

/**
 * Binds one ProjectPresenter to an RxJava Action1, so each Id the stream emits is handed to that
 * presenter's _lambda$downloadProject$69 and nothing is returned.
 */
final class ProjectPresenter$$Lambda$62 implements Action1 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$62(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$62(projectPresenter);
    }

    /**
     * Each call makes a new wrapper, because the presenter is captured and can differ per caller.
     */
    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$62(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$downloadProject$69((Id) obj);
    }
}
