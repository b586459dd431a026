/*
 * Wraps a TaskFragment as a no-argument RxJava Action0, for slots where no value is emitted. Each
 * invocation calls the fragment's _lambda$checkValidObservable$101.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final class CheckValidObservable101 implements Action0 {
    private final TaskFragment fragment;

    private CheckValidObservable101(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Action0 create(TaskFragment taskFragment) {
        return new CheckValidObservable101(taskFragment);
    }

    /**
     * Each call returns a new wrapper with a strong reference to the fragment, which keeps the
     * fragment reachable while the action is held.
     */
    public static Action0 lambdaFactory$(TaskFragment taskFragment) {
        return new CheckValidObservable101(taskFragment);
    }

    @LambdaForm$Hidden
    public void call() {
        this.fragment._lambda$checkValidObservable$101();
    }
}
