/*
 * Wraps the static ProjectPresenter._lambda$projectMemberClickedRx$72 as a stateless Func1 over
 * UserDetails, and lambdaFactory$ hands out one shared instance.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.user.details.UserDetails;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$65 implements Func1 {
    private static final ProjectPresenter$$Lambda$65 instance = new ProjectPresenter$$Lambda$65();

    private ProjectPresenter$$Lambda$65() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The result goes back untyped, as Object.
        return ProjectPresenter._lambda$projectMemberClickedRx$72((UserDetails) obj);
    }
}
