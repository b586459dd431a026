/*
 * Adapts a ProjectPresenter to ExceptionHandler.ExceptionListener, so that calling process runs
 * the presenter's _lambda$null$28. lambdaFactory$ returns a new listener for each call.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.internal.exception.ExceptionHandler;

import java.lang.invoke.LambdaForm$Hidden;

final class ProjectPresenter$$Lambda$93 implements ExceptionHandler.ExceptionListener {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$93(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static ExceptionHandler.ExceptionListener get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$93(projectPresenter);
    }

    public static ExceptionHandler.ExceptionListener lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$93(projectPresenter);
    }

    @LambdaForm$Hidden
    public void process() {
        // process takes no arguments, so nothing about the exception reaches the presenter through
        // this listener, and the presenter method must rely on its own state.
        this.arg$1._lambda$null$28();
    }
}
