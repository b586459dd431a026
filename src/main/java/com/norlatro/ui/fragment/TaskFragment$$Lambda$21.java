/*
 * Consumes each Pair given to this RxJava Action1 by calling _lambda$initDataListener$20 on the
 * fragment instance passed to lambdaFactory$.
 */
package com.norlatro.ui.fragment;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$21 implements Action1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$21(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$21(taskFragment);
    }

    /**
     * Each call allocates a new adapter, and holding it keeps the referenced TaskFragment
     * reachable.
     */
    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$21(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$initDataListener$20((Pair) obj);
    }
}
