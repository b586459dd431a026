/*
 * Action0 that calls _lambda$loadingCover$118 on the TaskFragment given to lambdaFactory$, once
 * per invocation, with no argument.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final class LoadingCover118 implements Action0 {
    private final TaskFragment fragment;

    private LoadingCover118(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Action0 create(TaskFragment taskFragment) {
        return new LoadingCover118(taskFragment);
    }

    /**
     * The fragment stays reachable while the action is held, for example by a subscription.
     */
    public static Action0 lambdaFactory$(TaskFragment taskFragment) {
        return new LoadingCover118(taskFragment);
    }

    @LambdaForm$Hidden
    public void call() {
        this.fragment._lambda$loadingCover$118();
    }
}
