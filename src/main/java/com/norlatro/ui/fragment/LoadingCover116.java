/*
 * Action1 that receives a Bitmap and passes it, with a Uri captured at creation, to the static
 * TaskFragment._lambda$loadingCover$116; no fragment instance is held.
 */
package com.norlatro.ui.fragment;

import android.graphics.Bitmap;
import android.net.Uri;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class LoadingCover116 implements Action1 {
    /**
     * The Uri is fixed per instance, so each different Uri needs its own action.
     */
    private final Uri uri;

    private LoadingCover116(Uri uri) {
        this.uri = uri;
    }

    private static Action1 create(Uri uri) {
        return new LoadingCover116(uri);
    }

    public static Action1 lambdaFactory$(Uri uri) {
        return new LoadingCover116(uri);
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        TaskFragment._lambda$loadingCover$116(this.uri, (Bitmap) obj);
    }
}
