/*
 * Maps each ReminderModel through _lambda$initDataListener$24 on the captured TaskFragment and
 * returns whatever that method produces.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.database.ReminderModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$25 implements Func1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$25(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Func1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$25(taskFragment);
    }

    public static Func1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$25(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Because it needs the fragment instance, a new adapter is allocated on each factory call;
        // an argument that is neither null nor a ReminderModel throws ClassCastException.
        return this.arg$1._lambda$initDataListener$24((ReminderModel) obj);
    }
}
