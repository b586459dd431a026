/*
 * Holds a TaskFragment as an RxJava Action0, a callback with no argument, and runs that fragment's
 * _lambda$checkValidObservable$95 each time it fires.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final /* synthetic */ class TaskFragment$$Lambda$95 implements Action0 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$95(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action0 createInstance(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$95(taskFragment);
    }

    /**
     * Each call builds a new wrapper, so two calls give distinct objects bound to the same
     * fragment.
     */
    public static Action0 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$95(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        this.arg$1._lambda$checkValidObservable$95();
    }
}
