/*
 * Forwards each Throwable to the static ProjectFragment._lambda$initDetailListener$12 as an RxJava
 * Action1.
 */
package com.norlatro.ui.fragment.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectFragment$$Lambda$11 implements Action1 {
    /**
     * The class has no fields, so this one object, built once at class initialization, serves
     * every caller of lambdaFactory$.
     */
    private static final ProjectFragment$$Lambda$11 instance = new ProjectFragment$$Lambda$11();

    private ProjectFragment$$Lambda$11() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectFragment._lambda$initDetailListener$12((Throwable) obj);
    }
}
