/*
 * Transforms each Pair with the static TaskFragment._lambda$initDataListener$17 and returns its
 * result. The adapter is a single shared instance, and a non-Pair argument fails the cast.
 */
package com.norlatro.ui.fragment;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$18 implements Func1 {
    private static final TaskFragment$$Lambda$18 instance = new TaskFragment$$Lambda$18();

    private TaskFragment$$Lambda$18() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return TaskFragment._lambda$initDataListener$17((Pair) obj);
    }
}
