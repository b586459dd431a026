/*
 * Acts as an RxJava Func1 that maps each ProjectModel through the static
 * ProjectFragment._lambda$getFocusedInfo$10, passing along the GroupFragment that lambdaFactory$
 * captured.
 */
package com.norlatro.ui.fragment.project;

import com.norlatro.model.database.ProjectModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectFragment$$Lambda$9 implements Func1 {
    /**
     * This GroupFragment is held and given as the first argument on every call.
     */
    private final GroupFragment arg$1;

    private ProjectFragment$$Lambda$9(GroupFragment groupFragment) {
        this.arg$1 = groupFragment;
    }

    private static Func1 get$Lambda(GroupFragment groupFragment) {
        return new ProjectFragment$$Lambda$9(groupFragment);
    }

    public static Func1 lambdaFactory$(GroupFragment groupFragment) {
        return new ProjectFragment$$Lambda$9(groupFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The mapped item is whatever the static method returns, and a non-ProjectModel item fails
        // the cast with ClassCastException.
        return ProjectFragment._lambda$getFocusedInfo$10(this.arg$1, (ProjectModel) obj);
    }
}
