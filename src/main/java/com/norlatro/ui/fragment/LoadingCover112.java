/*
 * Func0 that produces a value on demand by calling _lambda$loadingCover$112 on the TaskFragment it
 * holds. Nothing runs until call is invoked, and each call invokes the fragment method again.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func0;

final class LoadingCover112 implements Func0 {
    private final TaskFragment fragment;

    private LoadingCover112(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Func0 create(TaskFragment taskFragment) {
        return new LoadingCover112(taskFragment);
    }

    public static Func0 lambdaFactory$(TaskFragment taskFragment) {
        return new LoadingCover112(taskFragment);
    }

    @LambdaForm$Hidden
    public Object call() {
        // The fragment's result is returned typed only as Object.
        return this.fragment._lambda$loadingCover$112();
    }
}
