/*
 * Binds one TaskFragment to an RxJava Action1 whose emissions carry no data and only trigger that
 * fragment's handler.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$69 implements Action1 {
    private final TaskFragment fragment;

    private TaskFragment$$Lambda$69(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A Void reference can only be null, so this call acts purely as a signal; any non-null
        // value fails the cast.
        this.fragment._lambda$initUIListener$67((Void) obj);
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$69(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        // Returns a fresh action tied to the given fragment on each call.
        return new TaskFragment$$Lambda$69(taskFragment);
    }
}
