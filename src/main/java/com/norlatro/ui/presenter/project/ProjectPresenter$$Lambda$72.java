/*
 * Wraps the static ProjectPresenter._lambda$projectMemberClickedRx$78 as a stateless Func1 over a
 * raw Pair, and lambdaFactory$ always hands back the one shared instance.
 */
package com.norlatro.ui.presenter.project;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$72 implements Func1 {
    private static final ProjectPresenter$$Lambda$72 instance = new ProjectPresenter$$Lambda$72();

    private ProjectPresenter$$Lambda$72() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The Pair's contents are not cast here.
        return ProjectPresenter._lambda$projectMemberClickedRx$78((Pair) obj);
    }
}
