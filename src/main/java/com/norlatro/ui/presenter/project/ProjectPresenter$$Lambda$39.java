/*
 * Stateless RxJava Func1 that casts its input to a raw List and returns what the static
 * ProjectPresenter._lambda$syncUsers$44 makes of it.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$39 implements Func1 {
    private static final ProjectPresenter$$Lambda$39 sInstance = new ProjectPresenter$$Lambda$39();

    private ProjectPresenter$$Lambda$39() { }

    /**
     * Returns the same shared instance every time.
     */
    public static Func1 lambdaFactory$() {
        return sInstance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ProjectPresenter._lambda$syncUsers$44((List) obj);
    }
}
