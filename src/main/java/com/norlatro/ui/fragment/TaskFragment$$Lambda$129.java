/*
 * Routes each Throwable passed to this RxJava Action1 to the static
 * TaskFragment._lambda$setNotes$129. It captures no fragment, so one shared instance serves every
 * caller.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$129 implements Action1 {
    private static final TaskFragment$$Lambda$129 instance = new TaskFragment$$Lambda$129();

    private TaskFragment$$Lambda$129() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        TaskFragment._lambda$setNotes$129((Throwable) obj);
    }
}
