/*
 * Maps each Pair through the static TaskFragment._lambda$initDataListener$30 and returns its
 * result. The adapter is stateless, so lambdaFactory$ returns the same instance every time.
 */
package com.norlatro.ui.fragment;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$31 implements Func1 {
    private static final TaskFragment$$Lambda$31 instance = new TaskFragment$$Lambda$31();

    private TaskFragment$$Lambda$31() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return TaskFragment._lambda$initDataListener$30((Pair) obj);
    }
}
