/*
 * Binds one TaskFragment to an RxJava Func1 that maps each Triple through that fragment's handler
 * and returns the result as is.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.Triple;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$7 implements Func1 {
    /**
     * Final and assigned only in the constructor, so every mapped value goes through this one
     * fragment.
     */
    private final TaskFragment fragment;

    private TaskFragment$$Lambda$7(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A value that is not a Triple fails the cast with ClassCastException; null reaches the
        // handler.
        return this.fragment._lambda$initDataListener$6((Triple) obj);
    }

    private static Func1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$7(taskFragment);
    }

    public static Func1 lambdaFactory$(TaskFragment taskFragment) {
        // A new function is built for each call.
        return new TaskFragment$$Lambda$7(taskFragment);
    }
}
