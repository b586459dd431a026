/*
 * Action1 that casts each value to Integer and passes it to _lambda$setNotes$125 on the stored
 * TaskFragment.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class SetNotes125 implements Action1 {
    private final TaskFragment fragment;

    private SetNotes125(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Action1 create(TaskFragment taskFragment) {
        return new SetNotes125(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new SetNotes125(taskFragment);
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        // Unlike the other SetNotes handlers, which take Boolean, this throws ClassCastException
        // for a Boolean or any other value that is not an Integer.
        this.fragment._lambda$setNotes$125((Integer) obj);
    }
}
