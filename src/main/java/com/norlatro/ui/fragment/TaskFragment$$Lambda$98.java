/*
 * Passes each ProjectModel item to the captured TaskFragment's _lambda$checkValidObservable$98 as
 * an RxJava Action1 callback; nothing is returned.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.database.ProjectModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final /* synthetic */ class TaskFragment$$Lambda$98 implements Action1 {
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$98(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Action1 createInstance(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$98(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$98(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // While this callback is referenced, arg$1 keeps the fragment reachable; a
        // non-ProjectModel item fails at the cast.
        this.arg$1._lambda$checkValidObservable$98((ProjectModel) obj);
    }
}
