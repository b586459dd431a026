/*
 * Forwards each Integer handed to this RxJava Action1 to _lambda$setNotes$127 on the TaskFragment
 * bound at creation time.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$127 implements Action1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$127(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$127(taskFragment);
    }

    /**
     * Returns a fresh adapter on each call, so two subscriptions never share an instance, even for
     * the same fragment.
     */
    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$127(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$setNotes$127((Integer) obj);
    }
}
