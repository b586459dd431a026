/*
 * Binds a ProjectPresenter and a ResolvedPermissionHandleListener to an RxJava Action1 that, for
 * each emitted ProjectModel, calls the presenter's _lambda$canSetTheme$79 with the listener first
 * and the project second, returning nothing.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.permission.ResolvedPermission;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$73 implements Action1 {
    /**
     * Receiver of _lambda$canSetTheme$79, fixed for the wrapper's life.
     */
    private final ProjectPresenter arg$1;
    /**
     * Passed through unchanged as the first argument on each call, and this class never calls it
     * itself.
     */
    private final ResolvedPermission.ResolvedPermissionHandleListener arg$2;

    private ProjectPresenter$$Lambda$73(ProjectPresenter projectPresenter, ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        this.arg$1 = projectPresenter;
        this.arg$2 = resolvedPermissionHandleListener;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter, ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        return new ProjectPresenter$$Lambda$73(projectPresenter, resolvedPermissionHandleListener);
    }

    /**
     * Makes a new wrapper per call, so each caller's listener stays with its own wrapper.
     */
    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter, ResolvedPermission.ResolvedPermissionHandleListener resolvedPermissionHandleListener) {
        return new ProjectPresenter$$Lambda$73(projectPresenter, resolvedPermissionHandleListener);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$canSetTheme$79(this.arg$2, (ProjectModel) obj);
    }
}
