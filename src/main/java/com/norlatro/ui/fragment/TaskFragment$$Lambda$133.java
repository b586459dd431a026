/*
 * Passes each Void value given to this RxJava Action1 to _lambda$null$84 on the TaskFragment
 * captured at construction.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$133 implements Action1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$133(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$133(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$133(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Because Void has no instances, the cast succeeds only for null, so the call acts as a
        // signal without a payload.
        this.arg$1._lambda$null$84((Void) obj);
    }
}
