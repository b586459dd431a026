/*
 * Wraps the static ProjectPresenter._lambda$groupObservable$68 as a stateless Func1 over a raw
 * List, returning whatever that method returns.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$61 implements Func1 {
    private static final ProjectPresenter$$Lambda$61 instance = new ProjectPresenter$$Lambda$61();

    private ProjectPresenter$$Lambda$61() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Only the List cast is checked here, not the element type.
        return ProjectPresenter._lambda$groupObservable$68((List) obj);
    }
}
