/*
 * Adapts an RxJava Func1 to _lambda$initUIListener$56 on one captured TaskFragment. Each item is
 * cast to Void, and the fragment method's return value becomes the mapped result.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$58 implements Func1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$58(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Func1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$58(taskFragment);
    }

    /**
     * Each call makes a new instance bound to the given fragment.
     */
    public static Func1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$58(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Any non-Void object fails this cast with ClassCastException; otherwise the method's
        // result is returned unchanged.
        return this.arg$1._lambda$initUIListener$56((Void) obj);
    }
}
