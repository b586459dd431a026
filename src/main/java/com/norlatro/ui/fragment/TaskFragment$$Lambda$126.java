/*
 * Forwards each Integer handed to this RxJava Action1 to the _lambda$setNotes$126 method of the
 * TaskFragment captured when the adapter was built.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$126 implements Action1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$126(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$126(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$126(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A value that is not an Integer fails this cast with ClassCastException before the
        // fragment method runs, while null passes through unchanged.
        this.arg$1._lambda$setNotes$126((Integer) obj);
    }
}
