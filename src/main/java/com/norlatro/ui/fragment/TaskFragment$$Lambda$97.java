/*
 * Maps each Triple item through the captured TaskFragment's _lambda$checkValidObservable$97 and
 * returns that method's result, serving as an RxJava Func1 step.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.Triple;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final /* synthetic */ class TaskFragment$$Lambda$97 implements Func1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$97(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Func1 createInstance(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$97(taskFragment);
    }

    public static Func1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$97(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // arg$1 is final and set once in the constructor, so each call goes to the same fragment.
        return this.arg$1._lambda$checkValidObservable$97((Triple) obj);
    }
}
