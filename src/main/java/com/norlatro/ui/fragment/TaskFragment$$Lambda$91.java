/*
 * Binds one TaskFragment to an RxJava Action1 that hands each emitted Map to that fragment's
 * handler and returns nothing.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Map;

import rx.functions.Action1;

final class TaskFragment$$Lambda$91 implements Action1 {
    /**
     * Assigned once in the constructor, so every emitted map reaches this fragment, which stays
     * reachable while the action is referenced.
     */
    private final TaskFragment fragment;

    private TaskFragment$$Lambda$91(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-Map value fails the cast with ClassCastException; null is passed through.
        this.fragment._lambda$fetchData$92((Map) obj);
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$91(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        // Creates a separate action on each call, tied to the given fragment.
        return new TaskFragment$$Lambda$91(taskFragment);
    }
}
