/*
 * A stateless RxJava Func1 that passes each Member to the static ProjectPresenter._lambda$null$41
 * and returns its result.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.project.Member;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$92 implements Func1 {
    private static final ProjectPresenter$$Lambda$92 instance = new ProjectPresenter$$Lambda$92();

    private ProjectPresenter$$Lambda$92() {
    }

    /**
     * Returns the one shared instance, so repeated calls never allocate.
     */
    public static Func1 lambdaFactory$() {
        return instance;
    }

    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ProjectPresenter._lambda$null$41((Member) obj);
    }
}
