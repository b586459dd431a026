/*
 * Adapts an RxJava Action1 to _lambda$initDataListener$3 on one captured TaskFragment. Each item
 * is cast to Triple before the call.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.Triple;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$4 implements Action1 {
    /**
     * The fragment whose method handles every Triple; it is set once in the constructor.
     */
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$4(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$4(taskFragment);
    }

    /**
     * Each call builds a new instance holding the given fragment.
     */
    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$4(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // An item that is not a Triple throws ClassCastException at this cast, so the fragment
        // method never sees it.
        this.arg$1._lambda$initDataListener$3((Triple) obj);
    }
}
