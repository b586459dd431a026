/*
 * Wraps a static TaskFragment handler as a stateless RxJava Action1 that takes a Throwable.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$78 implements Action1 {
    private static final TaskFragment$$Lambda$78 instance = new TaskFragment$$Lambda$78();

    private TaskFragment$$Lambda$78() {
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast rejects non-Throwable objects with ClassCastException and lets null through.
        TaskFragment._lambda$initUIListener$76((Throwable) obj);
    }

    public static Action1 lambdaFactory$() {
        // The same single instance is returned every time.
        return instance;
    }
}
