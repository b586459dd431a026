/*
 * Action1 that casts each emitted value to Boolean and hands it to the TaskFragment's
 * _lambda$setNotes$121.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;
import rx.functions.Action1;

final class SetNotes121 implements Action1 {
    private final TaskFragment fragment;

    private SetNotes121(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Action1 create(TaskFragment taskFragment) {
        return new SetNotes121(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new SetNotes121(taskFragment);
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast keeps the value boxed, so a null passes through; any unboxing happens inside
        // the fragment method.
        this.fragment._lambda$setNotes$121((Boolean) obj);
    }
}
