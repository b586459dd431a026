/*
 * RxJava Action1 that captures a ProjectPresenter together with a
 * ResolvedPermission.ResolvedPermissionHandleListener. For each ProjectModel it receives, it calls
 * that presenter's _lambda$handleEditProjectName$52 with the listener first and the project
 * second. A new object is built per lambdaFactory$ call, so each listener is kept separately.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.permission.ResolvedPermission;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$47 implements Action1 {
    private final ProjectPresenter arg$1;
    /**
     * Stored as given at creation and handed on unchanged with every item; this class never
     * replaces it.
     */
    private final ResolvedPermission.ResolvedPermissionHandleListener arg$2;

    private ProjectPresenter$$Lambda$47(ProjectPresenter projectPresenter, ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        this.arg$1 = projectPresenter;
        this.arg$2 = resolvedPermissionHandleListener;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter, ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        return new ProjectPresenter$$Lambda$47(projectPresenter, resolvedPermissionHandleListener);
    }

    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter, ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        return new ProjectPresenter$$Lambda$47(projectPresenter, resolvedPermissionHandleListener);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$handleEditProjectName$52(this.arg$2, (ProjectModel) obj);
    }
}
