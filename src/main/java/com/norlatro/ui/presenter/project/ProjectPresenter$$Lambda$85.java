/*
 * Wraps the static ProjectPresenter._lambda$hasProjects$91 as a stateless Func1 over a raw List,
 * mapping the list to that method's result.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$85 implements Func1 {
    private static final ProjectPresenter$$Lambda$85 instance = new ProjectPresenter$$Lambda$85();

    private ProjectPresenter$$Lambda$85() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Element types go unchecked, so only the List cast can fail.
        return ProjectPresenter._lambda$hasProjects$91((List) obj);
    }
}
