/*
 * A shared, stateless RxJava Func1 that hands each Pair to the static
 * ProjectPresenter._lambda$null$23 and returns its result.
 */
package com.norlatro.ui.presenter.project;

import android.support.v4.util.Pair;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$96 implements Func1 {
    private static final ProjectPresenter$$Lambda$96 instance = new ProjectPresenter$$Lambda$96();

    private ProjectPresenter$$Lambda$96() {
    }

    public static Func1 lambdaFactory$() {
        // The same instance is returned on every call.
        return instance;
    }

    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ProjectPresenter._lambda$null$23((Pair) obj);
    }
}
