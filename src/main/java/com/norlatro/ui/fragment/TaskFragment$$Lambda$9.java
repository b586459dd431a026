/*
 * Wraps a static TaskFragment function as a stateless RxJava Func1 that maps an ITaskStyle to the
 * handler's result.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.theme.ITaskStyle;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$9 implements Func1 {
    private static final TaskFragment$$Lambda$9 instance = new TaskFragment$$Lambda$9();

    private TaskFragment$$Lambda$9() {
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A value that does not implement ITaskStyle fails the cast with ClassCastException; null
        // reaches the handler.
        return TaskFragment._lambda$initDataListener$8((ITaskStyle) obj);
    }

    public static Func1 lambdaFactory$() {
        // Every call returns the same shared instance.
        return instance;
    }
}
