/*
 * Exposes the static method TaskFragment._lambda$initDataListener$33 as an RxJava Func1. The item
 * is passed on uncast, and the method's result is returned as the mapped value.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$34 implements Func1 {
    private static final TaskFragment$$Lambda$34 instance = new TaskFragment$$Lambda$34();

    private TaskFragment$$Lambda$34() {
    }

    /**
     * Always returns the one shared instance, which holds no state, so repeated subscriptions
     * reuse it.
     */
    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return TaskFragment._lambda$initDataListener$33(obj);
    }
}
