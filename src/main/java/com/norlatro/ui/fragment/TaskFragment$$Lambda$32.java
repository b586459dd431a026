/*
 * Passes each Pair given to this RxJava Action1 to _lambda$initDataListener$31 on the TaskFragment
 * bound when the adapter was created, consuming it without a result.
 */
package com.norlatro.ui.fragment;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$32 implements Action1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$32(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$32(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$32(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Runs on the thread that invokes call, and a non-Pair argument throws ClassCastException
        // before the fragment method is reached.
        this.arg$1._lambda$initDataListener$31((Pair) obj);
    }
}
