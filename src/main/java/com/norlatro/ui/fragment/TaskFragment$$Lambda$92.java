/*
 * Wraps one TaskFragment as an RxJava Action1 so that an error item given to this callback reaches
 * that fragment's instance method _lambda$fetchData$93.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class TaskFragment$$Lambda$92 implements Action1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$92(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action1 createInstance(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$92(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$92(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The item is cast to Throwable, so any other type throws ClassCastException before the
        // fragment is called.
        this.arg$1._lambda$fetchData$93((Throwable) obj);
    }
}
