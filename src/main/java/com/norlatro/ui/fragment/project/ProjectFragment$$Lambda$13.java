/*
 * Adapts a ProjectFragment to RxJava's Action1 so that each ProjectModel item reaches the
 * fragment's _lambda$initDetailListener$14, and lambdaFactory$ binds the fragment that call later
 * uses.
 */
package com.norlatro.ui.fragment.project;

import com.norlatro.model.database.ProjectModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectFragment$$Lambda$13 implements Action1 {
    /**
     * This is the fragment every call is sent to, held for as long as the callback is referenced.
     */
    private final ProjectFragment arg$1;

    private ProjectFragment$$Lambda$13(ProjectFragment projectFragment) {
        this.arg$1 = projectFragment;
    }

    private static Action1 get$Lambda(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$13(projectFragment);
    }

    public static Action1 lambdaFactory$(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$13(projectFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // An item of any other type fails this cast with ClassCastException, and a null item
        // passes through unchanged.
        this.arg$1._lambda$initDetailListener$14((ProjectModel) obj);
    }
}
