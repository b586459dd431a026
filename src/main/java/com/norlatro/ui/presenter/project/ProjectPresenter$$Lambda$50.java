/*
 * RxJava Action1 that captures a ProjectPresenter and a
 * ResolvedPermission.ResolvedPermissionHandleListener. Each Pair it receives is passed, after the
 * listener, to that presenter's _lambda$handleCreateTask$54. The Pair is a raw
 * android.support.v4.util.Pair, so no element type is checked here.
 */
package com.norlatro.ui.presenter.project;

import android.support.v4.util.Pair;

import com.norlatro.model.permission.ResolvedPermission;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$50 implements Action1 {
    private final ProjectPresenter arg$1;
    /**
     * Fixed at construction; every item is delivered together with this same listener.
     */
    private final ResolvedPermission.ResolvedPermissionHandleListener arg$2;

    private ProjectPresenter$$Lambda$50(ProjectPresenter projectPresenter, ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        this.arg$1 = projectPresenter;
        this.arg$2 = resolvedPermissionHandleListener;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter, ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        return new ProjectPresenter$$Lambda$50(projectPresenter, resolvedPermissionHandleListener);
    }

    /**
     * Builds a new instance per call, keeping each presenter and listener pairing separate.
     */
    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter, ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        return new ProjectPresenter$$Lambda$50(projectPresenter, resolvedPermissionHandleListener);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$handleCreateTask$54(this.arg$2, (Pair) obj);
    }
}
