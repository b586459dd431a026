/*
 * Adapts the static ProjectPresenter._lambda$initSyncListener$12 to RxJava's Func1, mapping each
 * Pair through it and returning its result.
 */
package com.norlatro.ui.presenter.project;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$13 implements Func1 {
    /**
     * Captures nothing, so lambdaFactory$ hands out this single instance instead of allocating.
     */
    private static final ProjectPresenter$$Lambda$13 instance = new ProjectPresenter$$Lambda$13();

    private ProjectPresenter$$Lambda$13() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ProjectPresenter._lambda$initSyncListener$12((Pair) obj);
    }
}
