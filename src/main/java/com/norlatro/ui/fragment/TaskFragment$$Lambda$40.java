/*
 * Routes an RxJava Action1 callback to the static TaskFragment._lambda$initUIListener$38. The
 * incoming object is cast to Throwable first.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$40 implements Action1 {
    private static final TaskFragment$$Lambda$40 instance = new TaskFragment$$Lambda$40();

    private TaskFragment$$Lambda$40() {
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
        TaskFragment._lambda$initUIListener$38((Throwable) obj);
    }
}
