/*
 * Hands each ReminderModel given to this RxJava Action1 to _lambda$initDataListener$25 on the
 * TaskFragment bound at construction, consuming it without returning a value.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.database.ReminderModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$26 implements Action1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$26(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$26(taskFragment);
    }

    /**
     * Returns a new adapter tied to the given fragment on every call, and that adapter keeps the
     * fragment reachable while it is held.
     */
    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$26(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$initDataListener$25((ReminderModel) obj);
    }
}
