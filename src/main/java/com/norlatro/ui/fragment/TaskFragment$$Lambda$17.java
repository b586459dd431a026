/*
 * Maps each Pair through the static TaskFragment._lambda$initDataListener$16 and returns the
 * result. It captures nothing, so lambdaFactory$ always returns the same instance.
 */
package com.norlatro.ui.fragment;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$17 implements Func1 {
    private static final TaskFragment$$Lambda$17 instance = new TaskFragment$$Lambda$17();

    private TaskFragment$$Lambda$17() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return TaskFragment._lambda$initDataListener$16((Pair) obj);
    }
}
