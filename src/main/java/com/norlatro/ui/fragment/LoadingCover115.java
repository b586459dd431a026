/*
 * Stateless Func1 that casts its argument to Bitmap and returns the result of the static
 * TaskFragment._lambda$loadingCover$115.
 */
package com.norlatro.ui.fragment;

import android.graphics.Bitmap;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class LoadingCover115 implements Func1 {
    private static final LoadingCover115 instance = new LoadingCover115();

    private LoadingCover115() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @LambdaForm$Hidden
    public Object call(Object obj) {
        // An input that is not a Bitmap raises ClassCastException.
        return TaskFragment._lambda$loadingCover$115((Bitmap) obj);
    }
}
