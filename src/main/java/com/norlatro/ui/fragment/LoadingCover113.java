/*
 * Func1 that takes a Picasso instance and returns the result of the static
 * TaskFragment._lambda$loadingCover$113, pairing it with the Uri fixed when this function was
 * made.
 */
package com.norlatro.ui.fragment;

import android.net.Uri;

import com.squareup.picasso.Picasso;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class LoadingCover113 implements Func1 {
    /**
     * This is captured at creation, so the same Uri is used for every Picasso passed in.
     */
    private final Uri uri;

    private LoadingCover113(Uri uri) {
        this.uri = uri;
    }

    private static Func1 create(Uri uri) {
        return new LoadingCover113(uri);
    }

    public static Func1 lambdaFactory$(Uri uri) {
        return new LoadingCover113(uri);
    }

    @LambdaForm$Hidden
    public Object call(Object obj) {
        return TaskFragment._lambda$loadingCover$113(this.uri, (Picasso) obj);
    }
}
