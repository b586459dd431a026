/*
 * Forwards each Throwable to the static TaskFragment._lambda$initDataListener$29. It uses one
 * shared instance because no fragment is captured.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$30 implements Action1 {
    private static final TaskFragment$$Lambda$30 instance = new TaskFragment$$Lambda$30();

    private TaskFragment$$Lambda$30() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        TaskFragment._lambda$initDataListener$29((Throwable) obj);
    }
}
