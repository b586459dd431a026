/*
 * Implements CropViewFragment.CropActionListener for one TaskFragment, passing the Uri of each
 * cropped file straight to that fragment's handler.
 */
package com.norlatro.ui.fragment;

import android.net.Uri;

import com.norlatro.ui.fragment.operator.CropViewFragment;

import java.lang.invoke.LambdaForm$Hidden;

final class TaskFragment$$Lambda$85 implements CropViewFragment.CropActionListener {
    /**
     * Final and set only in the constructor, so every crop result reaches the same fragment, which
     * stays reachable while the listener is registered.
     */
    private final TaskFragment fragment;

    private TaskFragment$$Lambda$85(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    @LambdaForm$Hidden
    public void onFileCropped(Uri uri) {
        // The Uri is forwarded without a check, so null arrives at the handler unchanged.
        this.fragment._lambda$onStart$86(uri);
    }

    private static CropViewFragment.CropActionListener get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$85(taskFragment);
    }

    public static CropViewFragment.CropActionListener lambdaFactory$(TaskFragment taskFragment) {
        // Each call returns a new listener bound to the given fragment.
        return new TaskFragment$$Lambda$85(taskFragment);
    }
}
