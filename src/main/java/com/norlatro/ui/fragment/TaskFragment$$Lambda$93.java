/*
 * Stateless RxJava Func1 kept as one shared instance; it returns each Boolean item with the same
 * value.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final /* synthetic */ class TaskFragment$$Lambda$93 implements Func1 {
    private static final TaskFragment$$Lambda$93 instance = new TaskFragment$$Lambda$93();

    private TaskFragment$$Lambda$93() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A null item throws NullPointerException when it is unboxed.
        return ((Boolean) obj).booleanValue();
    }
}
