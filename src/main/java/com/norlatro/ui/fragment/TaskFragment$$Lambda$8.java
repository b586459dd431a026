/*
 * Binds one TaskFragment to an RxJava Func1 that passes each Map to that fragment's handler and
 * returns what it gives back.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Map;

import rx.functions.Func1;

final class TaskFragment$$Lambda$8 implements Func1 {
    /**
     * Assigned once in the constructor, so all mapped values go through this fragment, which stays
     * reachable while the function is held.
     */
    private final TaskFragment fragment;

    private TaskFragment$$Lambda$8(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A non-Map value fails the cast with ClassCastException; null reaches the handler.
        return this.fragment._lambda$initDataListener$7((Map) obj);
    }

    private static Func1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$8(taskFragment);
    }

    public static Func1 lambdaFactory$(TaskFragment taskFragment) {
        // A new function is built on each call.
        return new TaskFragment$$Lambda$8(taskFragment);
    }
}
