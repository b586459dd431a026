/*
 * Delivers each Triple item to the _lambda$checkValidObservable$96 method of the TaskFragment
 * captured at construction, as an RxJava Action1 callback with no result.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.Triple;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class TaskFragment$$Lambda$96 implements Action1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$96(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action1 createInstance(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$96(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$96(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast throws ClassCastException if anything but a Triple is passed.
        this.arg$1._lambda$checkValidObservable$96((Triple) obj);
    }
}
