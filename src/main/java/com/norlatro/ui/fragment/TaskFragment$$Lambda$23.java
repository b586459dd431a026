/*
 * Sends each Throwable to the static TaskFragment._lambda$initDataListener$22. It captures no
 * fragment state, so it shares a single instance built at class initialization.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$23 implements Action1 {
    private static final TaskFragment$$Lambda$23 instance = new TaskFragment$$Lambda$23();

    private TaskFragment$$Lambda$23() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        TaskFragment._lambda$initDataListener$22((Throwable) obj);
    }
}
