/*
 * Wraps the static ProjectPresenter._lambda$initSyncListener$7 as a stateless Func1 over
 * GroupModel, unlike Lambda$7, which targets the instance method _lambda$initSyncListener$6.
 */
package com.norlatro.ui.presenter.project;

import com.norlatro.model.database.GroupModel;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectPresenter$$Lambda$8 implements Func1 {
    /**
     * Shared by every caller, as nothing is captured.
     */
    private static final ProjectPresenter$$Lambda$8 instance = new ProjectPresenter$$Lambda$8();

    private ProjectPresenter$$Lambda$8() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ProjectPresenter._lambda$initSyncListener$7((GroupModel) obj);
    }
}
