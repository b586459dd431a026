/*
 * Binds one ProjectPresenter and one UserDetails to a Func1 that passes each emitted Pair,
 * together with that user, to the presenter's _lambda$projectMemberClickedRx$77 and returns its
 * result.
 */
package com.norlatro.ui.presenter.project;

import android.support.v4.util.Pair;

import com.norlatro.model.user.details.UserDetails;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$71 implements Func1 {
    /**
     * Receiver of every call.
     */
    private final ProjectPresenter arg$1;
    /**
     * Passed as the first argument, ahead of the Pair, on every call.
     */
    private final UserDetails arg$2;

    private ProjectPresenter$$Lambda$71(ProjectPresenter projectPresenter, UserDetails userDetails) {
        this.arg$1 = projectPresenter;
        this.arg$2 = userDetails;
    }

    private static Func1 get$Lambda(ProjectPresenter projectPresenter, UserDetails userDetails) {
        return new ProjectPresenter$$Lambda$71(projectPresenter, userDetails);
    }

    /**
     * Both values are captured per call, so each call yields a new wrapper.
     */
    public static Func1 lambdaFactory$(ProjectPresenter projectPresenter, UserDetails userDetails) {
        return new ProjectPresenter$$Lambda$71(projectPresenter, userDetails);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.arg$1._lambda$projectMemberClickedRx$77(this.arg$2, (Pair) obj);
    }
}
