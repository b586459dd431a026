/*
 * Binds a ProjectPresenter and a ThemeType to an RxJava Action0, a no-argument callback, that
 * calls the presenter's _lambda$updateTheme$86 with that theme.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.theme.ThemeType;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final class ProjectPresenter$$Lambda$80 implements Action0 {
    private final ProjectPresenter arg$1;
    private final ThemeType arg$2;

    private ProjectPresenter$$Lambda$80(ProjectPresenter projectPresenter, ThemeType themeType) {
        this.arg$1 = projectPresenter;
        this.arg$2 = themeType;
    }

    private static Action0 get$Lambda(ProjectPresenter projectPresenter, ThemeType themeType) {
        return new ProjectPresenter$$Lambda$80(projectPresenter, themeType);
    }

    public static Action0 lambdaFactory$(ProjectPresenter projectPresenter, ThemeType themeType) {
        return new ProjectPresenter$$Lambda$80(projectPresenter, themeType);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        // It takes no emitted value, so the captured theme is the only thing the presenter method
        // receives.
        this.arg$1._lambda$updateTheme$86(this.arg$2);
    }
}
