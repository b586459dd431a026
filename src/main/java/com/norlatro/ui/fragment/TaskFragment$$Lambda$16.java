/*
 * Maps any value through the static TaskFragment._lambda$initDataListener$15 and returns its
 * result. The untyped input means no cast can fail here, and one instance is shared.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$16 implements Func1 {
    private static final TaskFragment$$Lambda$16 instance = new TaskFragment$$Lambda$16();

    private TaskFragment$$Lambda$16() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return TaskFragment._lambda$initDataListener$15(obj);
    }
}
