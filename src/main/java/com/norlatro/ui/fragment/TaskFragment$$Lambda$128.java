/*
 * Delivers each Integer passed to this RxJava Action1 to _lambda$setNotes$128 of the TaskFragment
 * it was created with.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$128 implements Action1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$128(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$128(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$128(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast rejects any non-Integer value with ClassCastException before the fragment
        // method runs, and a null value passes.
        this.arg$1._lambda$setNotes$128((Integer) obj);
    }
}
