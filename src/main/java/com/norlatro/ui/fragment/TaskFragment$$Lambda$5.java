/*
 * Routes an RxJava Action1 callback to the static TaskFragment._lambda$initDataListener$4. The
 * incoming object is cast to Throwable first.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$5 implements Action1 {
    private static final TaskFragment$$Lambda$5 instance = new TaskFragment$$Lambda$5();

    private TaskFragment$$Lambda$5() {
    }

    /**
     * Always hands back the same stateless instance.
     */
    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-Throwable argument makes this cast throw ClassCastException.
        TaskFragment._lambda$initDataListener$4((Throwable) obj);
    }
}
