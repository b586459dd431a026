/*
 * RxJava Func1 bound to one ProjectPresenter that maps each android.support.v4.util.Pair through
 * the presenter's _lambda$initSyncListener$3 and returns the result.
 */
package com.norlatro.ui.presenter.project;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$4 implements Func1 {
    private final ProjectPresenter arg$1;

    private ProjectPresenter$$Lambda$4(ProjectPresenter projectPresenter) {
        this.arg$1 = projectPresenter;
    }

    private static Func1 get$Lambda(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$4(projectPresenter);
    }

    public static Func1 lambdaFactory$(ProjectPresenter projectPresenter) {
        return new ProjectPresenter$$Lambda$4(projectPresenter);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // The Pair is cast as a raw type, so its element types are not checked here; only the
        // receiving method sees them.
        return this.arg$1._lambda$initSyncListener$3((Pair) obj);
    }
}
