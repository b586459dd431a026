/*
 * Adapts a ProjectFragment to RxJava's Action1 so that each Boolean item reaches the fragment's
 * _lambda$onActionButtonClicked$0, and lambdaFactory$ binds the fragment that call later uses.
 */
package com.norlatro.ui.fragment.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectFragment$$Lambda$1 implements Action1 {
    /**
     * This is the fragment every call is sent to, held for as long as the callback is referenced.
     */
    private final ProjectFragment arg$1;

    private ProjectFragment$$Lambda$1(ProjectFragment projectFragment) {
        this.arg$1 = projectFragment;
    }

    private static Action1 get$Lambda(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$1(projectFragment);
    }

    public static Action1 lambdaFactory$(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$1(projectFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // An item that is not a Boolean fails this cast with ClassCastException before the
        // fragment is reached.
        this.arg$1._lambda$onActionButtonClicked$0((Boolean) obj);
    }
}
