/*
 * Binds a TaskFragment into an RxJava Func1 whose result for each Boolean item comes from that
 * fragment's _lambda$checkValidObservable$94.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final /* synthetic */ class TaskFragment$$Lambda$94 implements Func1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$94(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Func1 createInstance(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$94(taskFragment);
    }

    public static Func1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$94(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The fragment's return value goes back to RxJava as is; a non-Boolean item throws
        // ClassCastException at the cast.
        return this.arg$1._lambda$checkValidObservable$94((Boolean) obj);
    }
}
