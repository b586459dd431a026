/*
 * Wraps a ProjectFragment$6 instance as an rx Func0. Its call method invokes
 * _lambda$onPermissionsSaved$0 on that instance and returns the result. Both get$Lambda and
 * lambdaFactory$ build a new wrapper around the given instance, but only lambdaFactory$ is public.
 */
package com.norlatro.ui.fragment.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func0;

final class ProjectFragment$6$$Lambda$1 implements Func0 {
    /**
     * This is the instance whose method call delegates to, set once in the constructor.
     */
    private final ProjectFragment$6 arg$1;

    private ProjectFragment$6$$Lambda$1(ProjectFragment$6 projectFragment$6) {
        this.arg$1 = projectFragment$6;
    }

    private static Func0 get$Lambda(ProjectFragment$6 projectFragment$6) {
        return new ProjectFragment$6$$Lambda$1(projectFragment$6);
    }

    public static Func0 lambdaFactory$(ProjectFragment$6 projectFragment$6) {
        return new ProjectFragment$6$$Lambda$1(projectFragment$6);
    }

    @Override
    @LambdaForm$Hidden
    public Object call() {
        return this.arg$1._lambda$onPermissionsSaved$0();
    }
}
