/*
 * Wraps the static ProjectPresenter._lambda$groupObservable$67 as a stateless RxJava Func1 that
 * takes a GroupModel and returns that method's result.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.GroupModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$60 implements Func1 {
    /**
     * One shared instance serves every caller, since nothing is captured.
     */
    private static final ProjectPresenter$$Lambda$60 instance = new ProjectPresenter$$Lambda$60();

    private ProjectPresenter$$Lambda$60() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ProjectPresenter._lambda$groupObservable$67((GroupModel) obj);
    }
}
