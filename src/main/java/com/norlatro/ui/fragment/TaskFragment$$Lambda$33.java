/*
 * Routes each Throwable to the static TaskFragment._lambda$initDataListener$32. Nothing is
 * captured, so one instance built at class initialization is shared.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$33 implements Action1 {
    private static final TaskFragment$$Lambda$33 instance = new TaskFragment$$Lambda$33();

    private TaskFragment$$Lambda$33() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        TaskFragment._lambda$initDataListener$32((Throwable) obj);
    }
}
