/*
 * Adapts the static ProjectPresenter._lambda$initSyncListener$19 to RxJava's Action1, forwarding
 * each received Throwable to it.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$20 implements Action1 {
    /**
     * Stateless, so one shared instance is returned by every lambdaFactory$ call.
     */
    private static final ProjectPresenter$$Lambda$20 instance = new ProjectPresenter$$Lambda$20();

    private ProjectPresenter$$Lambda$20() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        ProjectPresenter._lambda$initSyncListener$19((Throwable) obj);
    }
}
