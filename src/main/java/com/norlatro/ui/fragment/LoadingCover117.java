/*
 * Action0 that calls _lambda$loadingCover$117 on the stored TaskFragment each time it runs.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final class LoadingCover117 implements Action0 {
    private final TaskFragment fragment;

    private LoadingCover117(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Action0 create(TaskFragment taskFragment) {
        return new LoadingCover117(taskFragment);
    }

    /**
     * Each call builds a fresh action that references the fragment. It has the same shape as
     * LoadingCover118 but calls a different method, so the two must not be swapped.
     */
    public static Action0 lambdaFactory$(TaskFragment taskFragment) {
        return new LoadingCover117(taskFragment);
    }

    @LambdaForm$Hidden
    public void call() {
        this.fragment._lambda$loadingCover$117();
    }
}
