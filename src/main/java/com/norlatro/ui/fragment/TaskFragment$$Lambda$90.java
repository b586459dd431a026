/*
 * Binds one TaskFragment to an RxJava Action1 that passes each Throwable to that fragment's own
 * instance handler, unlike the static Throwable adapters.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$90 implements Action1 {
    /**
     * Final and set only in the constructor, so every error reaches the same fragment, which stays
     * reachable while the action is held.
     */
    private final TaskFragment fragment;

    private TaskFragment$$Lambda$90(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.fragment._lambda$fetchData$91((Throwable) obj);
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$90(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        // Each call yields a new action bound to the given fragment.
        return new TaskFragment$$Lambda$90(taskFragment);
    }
}
