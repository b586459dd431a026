/*
 * Stateless Action1 that forwards each Throwable it gets to the static
 * TaskFragment._lambda$loadingCover$120.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class LoadingCover120 implements Action1 {
    private static final LoadingCover120 instance = new LoadingCover120();

    private LoadingCover120() {
    }

    /**
     * Every call returns the same single instance.
     */
    public static Action1 lambdaFactory$() {
        return instance;
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        TaskFragment._lambda$loadingCover$120((Throwable) obj);
    }
}
