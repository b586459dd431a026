/*
 * Binds a ProjectPresenter and a ThemeType to an Action1 that, for each emitted UserModel, calls
 * the presenter's _lambda$updateTheme$85 with the theme first and the user second.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.UserModel;
import com.norlatro.model.theme.ThemeType;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$79 implements Action1 {
    private final ProjectPresenter arg$1;
    /**
     * Captured once, so every emitted user is paired with the same theme.
     */
    private final ThemeType arg$2;

    private ProjectPresenter$$Lambda$79(ProjectPresenter projectPresenter, ThemeType themeType) {
        this.arg$1 = projectPresenter;
        this.arg$2 = themeType;
    }

    private static Action1 get$Lambda(ProjectPresenter projectPresenter, ThemeType themeType) {
        return new ProjectPresenter$$Lambda$79(projectPresenter, themeType);
    }

    /**
     * Makes a new wrapper per call, since the presenter and the theme can vary.
     */
    public static Action1 lambdaFactory$(ProjectPresenter projectPresenter, ThemeType themeType) {
        return new ProjectPresenter$$Lambda$79(projectPresenter, themeType);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.arg$1._lambda$updateTheme$85(this.arg$2, (UserModel) obj);
    }
}
