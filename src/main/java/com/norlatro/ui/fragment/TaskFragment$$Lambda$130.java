/*
 * Wraps the TaskFragment method _lambda$null$108 as a Runnable bound to the fragment given to the
 * factory, so any API that takes a Runnable can invoke it later.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

final class TaskFragment$$Lambda$130 implements Runnable {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$130(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Runnable get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$130(taskFragment);
    }

    public static Runnable lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$130(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void run() {
        // Runs on whichever thread calls run(), because the adapter does no thread switching of
        // its own.
        this.arg$1._lambda$null$108();
    }
}
