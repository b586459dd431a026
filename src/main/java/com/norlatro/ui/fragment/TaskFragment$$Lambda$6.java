/*
 * Exposes the static TaskFragment._lambda$initDataListener$5 as an RxJava Func1. Each item is cast
 * to Triple, and the method's result is returned as the mapped value.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.Triple;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$6 implements Func1 {
    private static final TaskFragment$$Lambda$6 instance = new TaskFragment$$Lambda$6();

    private TaskFragment$$Lambda$6() {
    }

    /**
     * Returns the single shared instance; it keeps no state between calls.
     */
    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A non-Triple item throws ClassCastException here.
        return TaskFragment._lambda$initDataListener$5((Triple) obj);
    }
}
