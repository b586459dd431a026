/*
 * Adapts ProjectPresenter._lambda$checkAfterDelete$30 to RxJava's Action1, forwarding each
 * received Throwable to that instance method, which is why a presenter is captured.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$28 implements Action1 {
    private final ProjectPresenter presenter;

    private ProjectPresenter$$Lambda$28(ProjectPresenter projectPresenter) {
        this.presenter = projectPresenter;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$28(projectPresenter);
    }

    /**
     * Builds a fresh adapter bound to the presenter on each call.
     */
    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$28(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A value that is not a Throwable fails this cast with ClassCastException.
        this.presenter._lambda$checkAfterDelete$30((Throwable) obj);
    }
}
