/*
 * Routes an RxJava Action1 callback to the static TaskFragment._lambda$initDataListener$36. The
 * incoming object is cast to Throwable first.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$38 implements Action1 {
    private static final TaskFragment$$Lambda$38 instance = new TaskFragment$$Lambda$38();

    private TaskFragment$$Lambda$38() {
    }

    /**
     * Returns the single stateless instance on every call.
     */
    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // Any object that is not a Throwable makes the cast throw ClassCastException.
        TaskFragment._lambda$initDataListener$36((Throwable) obj);
    }
}
