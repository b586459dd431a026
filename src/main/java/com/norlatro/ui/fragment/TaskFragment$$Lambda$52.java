/*
 * Forwards each RxJava Action1 event to _lambda$initUIListener$50 on one captured TaskFragment.
 * The event object is cast to Void before the call.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$52 implements Action1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$52(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$52(taskFragment);
    }

    /**
     * Each call makes a new instance bound to the given fragment.
     */
    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$52(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Any non-Void object fails this cast with ClassCastException.
        this.arg$1._lambda$initUIListener$50((Void) obj);
    }
}
