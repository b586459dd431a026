/*
 * Wraps the static ProjectPresenter._lambda$updateTheme$87 as a stateless Action1 over UserModel,
 * and unlike Lambda$79 it captures no presenter or theme.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.UserModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$81 implements Action1 {
    /**
     * Reused by every caller.
     */
    private static final ProjectPresenter$$Lambda$81 instance = new ProjectPresenter$$Lambda$81();

    private ProjectPresenter$$Lambda$81() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectPresenter._lambda$updateTheme$87((UserModel) obj);
    }
}
