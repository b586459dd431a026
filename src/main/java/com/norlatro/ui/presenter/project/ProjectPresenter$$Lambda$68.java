/*
 * Fixes one UserDetails and turns the static ProjectPresenter._lambda$projectMemberClickedRx$75
 * into a Func1 over ProjectModel, so each emitted project is passed to it together with that same
 * user.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.ProjectModel;
import com.norlatro.model.user.details.UserDetails;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$68 implements Func1 {
    /**
     * Held for the wrapper's whole life, and no presenter is captured because the target is
     * static.
     */
    private final UserDetails arg$1;

    private ProjectPresenter$$Lambda$68(UserDetails userDetails) {
        this.arg$1 = userDetails;
    }

    private static Func1 get$Lambda(UserDetails userDetails) {
        return new ProjectPresenter$$Lambda$68(userDetails);
    }

    public static Func1 lambdaFactory$(UserDetails userDetails) {
        return new ProjectPresenter$$Lambda$68(userDetails);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ProjectPresenter._lambda$projectMemberClickedRx$75(this.arg$1, (ProjectModel) obj);
    }
}
