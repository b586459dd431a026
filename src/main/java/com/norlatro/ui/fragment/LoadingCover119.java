/*
 * Action1 that binds both a TaskFragment and a Uri. Each Bitmap it receives is passed, together
 * with that Uri, to the fragment's instance method _lambda$loadingCover$119.
 */
package com.norlatro.ui.fragment;

import android.graphics.Bitmap;
import android.net.Uri;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class LoadingCover119 implements Action1 {
    private final TaskFragment fragment;
    /**
     * Unlike LoadingCover116, which calls a static method with only the Uri, this also holds the
     * fragment so that the instance method can run.
     */
    private final Uri uri;

    private LoadingCover119(TaskFragment taskFragment, Uri uri) {
        this.fragment = taskFragment;
        this.uri = uri;
    }

    private static Action1 create(TaskFragment taskFragment, Uri uri) {
        return new LoadingCover119(taskFragment, uri);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment, Uri uri) {
        return new LoadingCover119(taskFragment, uri);
    }

    @LambdaForm$Hidden
    public void call(Object obj) {
        // The Bitmap cast fails with ClassCastException for any other type.
        this.fragment._lambda$loadingCover$119(this.uri, (Bitmap) obj);
    }
}
