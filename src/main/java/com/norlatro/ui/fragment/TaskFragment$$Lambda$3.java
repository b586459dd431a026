/*
 * Maps each Triple through _lambda$initDataListener$2 on the captured TaskFragment and returns
 * that method's value as this RxJava Func1's result.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.Triple;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$3 implements Func1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$3(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Func1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$3(taskFragment);
    }

    /**
     * Each call builds a new adapter bound to the given fragment, so distinct fragments get
     * distinct mappers.
     */
    public static Func1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$3(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.arg$1._lambda$initDataListener$2((Triple) obj);
    }
}
