/*
 * Maps each Triple through the static TaskFragment._lambda$initDataListener$27 and returns the
 * result. It needs no fragment instance, so it is one shared object built at class initialization.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.Triple;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$28 implements Func1 {
    private static final TaskFragment$$Lambda$28 instance = new TaskFragment$$Lambda$28();

    private TaskFragment$$Lambda$28() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return TaskFragment._lambda$initDataListener$27((Triple) obj);
    }
}
