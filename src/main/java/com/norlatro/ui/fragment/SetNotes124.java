/*
 * Func1 that maps a Boolean through the TaskFragment's instance method _lambda$setNotes$124, using
 * the fragment stored at construction, and returns the result as Object.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class SetNotes124 implements Func1 {
    private final TaskFragment fragment;

    private SetNotes124(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Func1 create(TaskFragment taskFragment) {
        return new SetNotes124(taskFragment);
    }

    /**
     * Builds a new instance on each call, and each instance holds its own reference to the
     * fragment.
     */
    public static Func1 lambdaFactory$(TaskFragment taskFragment) {
        return new SetNotes124(taskFragment);
    }

    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.fragment._lambda$setNotes$124((Boolean) obj);
    }
}
