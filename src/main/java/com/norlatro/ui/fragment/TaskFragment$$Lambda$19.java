/*
 * Maps each Pair through _lambda$initDataListener$18 on the captured TaskFragment and returns that
 * method's value as this RxJava Func1's result.
 */
package com.norlatro.ui.fragment;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$19 implements Func1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$19(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Func1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$19(taskFragment);
    }

    public static Func1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$19(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Unlike the stateless mappers, this one needs the fragment instance, so each factory call
        // allocates a new adapter; a non-Pair argument throws ClassCastException here.
        return this.arg$1._lambda$initDataListener$18((Pair) obj);
    }
}
