/*
 * Adapts the static ProjectPresenter._lambda$initSyncListener$16 to RxJava's Func1, mapping each
 * Triple through it and returning the method's result.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.Triple;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$17 implements Func1 {
    /**
     * There is no captured state, so lambdaFactory$ returns this one instance every time.
     */
    private static final ProjectPresenter$$Lambda$17 instance = new ProjectPresenter$$Lambda$17();

    private ProjectPresenter$$Lambda$17() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ProjectPresenter._lambda$initSyncListener$16((Triple) obj);
    }
}
