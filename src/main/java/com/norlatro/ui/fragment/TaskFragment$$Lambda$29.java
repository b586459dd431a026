/*
 * Delivers each Triple given to this RxJava Action1 to _lambda$initDataListener$28 on the
 * TaskFragment captured at construction, consuming it without a result.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.Triple;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$29 implements Action1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$29(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$29(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$29(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A null argument passes the cast, while any non-Triple object throws ClassCastException
        // before the fragment method is reached.
        this.arg$1._lambda$initDataListener$28((Triple) obj);
    }
}
