/*
 * Action1 that forwards each Boolean to _lambda$setNotes$123 on the stored TaskFragment.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SetNotes123 implements Action1 {
    private final TaskFragment fragment;

    private SetNotes123(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Action1 create(TaskFragment taskFragment) {
        return new SetNotes123(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new SetNotes123(taskFragment);
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        // This has the same shape as SetNotes121 but calls a different method; a value that is not
        // a Boolean throws ClassCastException.
        this.fragment._lambda$setNotes$123((Boolean) obj);
    }
}
