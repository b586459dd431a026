/*
 * Adapts the static ProjectPresenter._lambda$initSyncListener$20 to RxJava's Func1, mapping each
 * Triple through it and returning the method's result.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.Triple;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$21 implements Func1 {
    /**
     * Captures nothing, so this single instance is reused for every lambdaFactory$ call.
     */
    private static final ProjectPresenter$$Lambda$21 instance = new ProjectPresenter$$Lambda$21();

    private ProjectPresenter$$Lambda$21() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ProjectPresenter._lambda$initSyncListener$20((Triple) obj);
    }
}
