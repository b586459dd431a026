/*
 * RxJava Func1 that turns each ProjectModel item into whatever the captured TaskFragment's
 * _lambda$checkValidObservable$99 returns for it.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.database.ProjectModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final /* synthetic */ class TaskFragment$$Lambda$99 implements Func1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$99(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Func1 createInstance(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$99(taskFragment);
    }

    /**
     * Returns a fresh wrapper on each call; outside this class it is the only way to get one,
     * since the constructor and createInstance are private.
     */
    public static Func1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$99(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A non-ProjectModel item throws ClassCastException before the fragment is reached.
        return this.arg$1._lambda$checkValidObservable$99((ProjectModel) obj);
    }
}
