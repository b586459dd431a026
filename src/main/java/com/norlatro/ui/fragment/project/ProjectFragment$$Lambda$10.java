/*
 * Adapts a ProjectFragment to RxJava's Action1 so that each Void item reaches the fragment's
 * _lambda$initDetailListener$11, and lambdaFactory$ binds the fragment that call later uses.
 */
package com.norlatro.ui.fragment.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectFragment$$Lambda$10 implements Action1 {
    /**
     * This is the fragment every call is sent to, held for as long as the callback is referenced.
     */
    private final ProjectFragment arg$1;

    private ProjectFragment$$Lambda$10(ProjectFragment projectFragment) {
        this.arg$1 = projectFragment;
    }

    private static Action1 get$Lambda(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$10(projectFragment);
    }

    public static Action1 lambdaFactory$(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$10(projectFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Void cannot be instantiated, so the only item that passes this cast is null.
        this.arg$1._lambda$initDetailListener$11((Void) obj);
    }
}
