/*
 * Stateless RxJava Func1 that casts its input to a raw List and returns the result of the static
 * ProjectPresenter._lambda$syncUsers$45.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$40 implements Func1 {
    private static final ProjectPresenter$$Lambda$40 sInstance = new ProjectPresenter$$Lambda$40();

    private ProjectPresenter$$Lambda$40() { }

    /**
     * Always returns the single shared instance.
     */
    public static Func1 lambdaFactory$() {
        return sInstance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ProjectPresenter._lambda$syncUsers$45((List) obj);
    }
}
