/*
 * Maps any value through the static TaskFragment._lambda$initDataListener$23 and returns its
 * result. Because it takes Object, the adapter performs no cast, and one instance is shared.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$24 implements Func1 {
    private static final TaskFragment$$Lambda$24 instance = new TaskFragment$$Lambda$24();

    private TaskFragment$$Lambda$24() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return TaskFragment._lambda$initDataListener$23(obj);
    }
}
