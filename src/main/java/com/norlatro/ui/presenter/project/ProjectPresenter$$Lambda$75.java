/*
 * Binds a ProjectPresenter and a ResolvedPermissionHandleListener to an Action1 that, for each
 * emitted ProjectModel, calls the presenter's _lambda$canUpdateMemberPermission$81 with the
 * listener first and the project second, and nothing is returned.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.permission.ResolvedPermission;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$75 implements Action1 {
    /**
     * Receiver of every call, set once in the constructor.
     */
    private final ProjectPresenter arg$1;
    /**
     * This class uses it only to pass it on unchanged.
     */
    private final ResolvedPermission.ResolvedPermissionHandleListener arg$2;

    private ProjectPresenter$$Lambda$75(ProjectPresenter projectPresenter, ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        this.arg$1 = projectPresenter;
        this.arg$2 = resolvedPermissionHandleListener;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter, ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        return new ProjectPresenter$$Lambda$75(projectPresenter, resolvedPermissionHandleListener);
    }

    /**
     * Builds a fresh wrapper each time, because both values are captured per caller.
     */
    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter, ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        return new ProjectPresenter$$Lambda$75(projectPresenter, resolvedPermissionHandleListener);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$canUpdateMemberPermission$81(this.arg$2, (ProjectModel) obj);
    }
}
