/*
 * Passes each Pair to _lambda$initDataListener$21 on the TaskFragment bound at creation, acting as
 * an RxJava Action1 consumer that returns nothing.
 */
package com.norlatro.ui.fragment;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$22 implements Action1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$22(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$22(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$22(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The fragment method runs on whatever thread invokes call, because this adapter adds no
        // scheduling.
        this.arg$1._lambda$initDataListener$21((Pair) obj);
    }
}
