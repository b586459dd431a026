/*
 * Exposes the static TaskFragment._lambda$initUIListener$45 as an RxJava Func1. Each item is cast
 * to a support-library Pair, and the method's result is returned as the mapped value.
 */
package com.norlatro.ui.fragment;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$47 implements Func1 {
    private static final TaskFragment$$Lambda$47 instance = new TaskFragment$$Lambda$47();

    private TaskFragment$$Lambda$47() {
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
        // A non-Pair item throws ClassCastException here.
        return TaskFragment._lambda$initUIListener$45((Pair) obj);
    }
}
