/*
 * Stateless Func1 that maps a Picasso RequestCreator through the static
 * TaskFragment._lambda$loadingCover$114 and returns its result as Object.
 */
package com.norlatro.ui.fragment;

import com.squareup.picasso.RequestCreator;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class LoadingCover114 implements Func1 {
    private static final LoadingCover114 instance = new LoadingCover114();

    private LoadingCover114() {
    }

    /**
     * One shared instance serves every caller, because nothing is captured.
     */
    public static Func1 lambdaFactory$() {
        return instance;
    }

    @LambdaForm$Hidden
    public Object call(Object obj) {
        return TaskFragment._lambda$loadingCover$114((RequestCreator) obj);
    }
}
