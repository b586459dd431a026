/*
 * Fixes one Id and turns the static ProjectPresenter._lambda$setCurrentThemeType$90 into an
 * Action1 over Boolean, so each emitted flag reaches that method together with the same Id.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.Id;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$84 implements Action1 {
    /**
     * Captured once and passed as the first argument on every call.
     */
    private final Id arg$1;

    private ProjectPresenter$$Lambda$84(Id id) {
        this.arg$1 = id;
    }

    private static Action1 get$Lambda(Id id) {
        return new ProjectPresenter$$Lambda$84(id);
    }

    public static Action1 lambdaFactory$(Id id) {
        return new ProjectPresenter$$Lambda$84(id);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectPresenter._lambda$setCurrentThemeType$90(this.arg$1, (Boolean) obj);
    }
}
