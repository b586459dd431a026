/*
 * Adapts a ProjectFragment to RxJava's Func1, mapping each Void item through the fragment's
 * _lambda$initDetailListener$13, and lambdaFactory$ binds the fragment that call later uses.
 */
package com.norlatro.ui.fragment.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectFragment$$Lambda$12 implements Func1 {
    /**
     * This is the fragment every mapping runs on, held for as long as the function is referenced.
     */
    private final ProjectFragment arg$1;

    private ProjectFragment$$Lambda$12(ProjectFragment projectFragment) {
        this.arg$1 = projectFragment;
    }

    private static Func1 get$Lambda(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$12(projectFragment);
    }

    public static Func1 lambdaFactory$(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$12(projectFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The fragment method's return value passes out unchanged as the mapped item, and only
        // null passes the Void cast.
        return this.arg$1._lambda$initDetailListener$13((Void) obj);
    }
}
