/*
 * Routes each Throwable to the static TaskFragment._lambda$initDataListener$14. With no captured
 * state, the single static instance is reused for every subscription.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$15 implements Action1 {
    private static final TaskFragment$$Lambda$15 instance = new TaskFragment$$Lambda$15();

    private TaskFragment$$Lambda$15() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        TaskFragment._lambda$initDataListener$14((Throwable) obj);
    }
}
