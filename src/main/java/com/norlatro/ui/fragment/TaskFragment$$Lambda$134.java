/*
 * Sends each Throwable given to this RxJava Action1 to _lambda$null$85 on the captured
 * TaskFragment, so that fragment instance handles the failure.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$134 implements Action1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$134(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$134(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$134(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Because the handler is bound to one fragment, it keeps that fragment reachable for as
        // long as anything holds this adapter.
        this.arg$1._lambda$null$85((Throwable) obj);
    }
}
