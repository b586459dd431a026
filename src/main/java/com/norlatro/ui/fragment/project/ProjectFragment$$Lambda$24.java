/*
 * Adapts a ProjectFragment to RxJava's Action1 for Throwables, sending each one to the fragment's
 * own _lambda$initDetailListener$25, unlike the fieldless Throwable handlers that call static
 * methods.
 */
package com.norlatro.ui.fragment.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectFragment$$Lambda$24 implements Action1 {
    /**
     * The error handler needs this fragment instance, so each lambdaFactory$ call builds a new
     * object bound to it.
     */
    private final ProjectFragment arg$1;

    private ProjectFragment$$Lambda$24(ProjectFragment projectFragment) {
        this.arg$1 = projectFragment;
    }

    private static Action1 get$Lambda(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$24(projectFragment);
    }

    public static Action1 lambdaFactory$(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$24(projectFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$initDetailListener$25((Throwable) obj);
    }
}
