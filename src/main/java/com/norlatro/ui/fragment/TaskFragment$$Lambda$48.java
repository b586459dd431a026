/*
 * Adapts an RxJava Action1 to _lambda$initUIListener$46 on one captured TaskFragment. Each item is
 * cast to a support-library Pair before the call.
 */
package com.norlatro.ui.fragment;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$48 implements Action1 {
    /**
     * The fragment that handles every Pair; it is fixed at construction.
     */
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$48(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$48(taskFragment);
    }

    /**
     * Each call returns a new instance bound to the given fragment.
     */
    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$48(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // An item that is not a Pair makes this cast throw ClassCastException before the fragment
        // method runs.
        this.arg$1._lambda$initUIListener$46((Pair) obj);
    }
}
