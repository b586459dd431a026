/*
 * Adapts the static ProjectPresenter._lambda$refreshWorkflow$34 to RxJava's Action0, an
 * argument-free callback, by supplying the SubscriberListener fixed at construction.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final class ProjectPresenter$$Lambda$32 implements Action0 {
    private final ProjectPresenter.SubscriberListener listener;

    private ProjectPresenter$$Lambda$32(ProjectPresenter.SubscriberListener subscriberListener) {
        this.listener = subscriberListener;
    }

    private static Action0 get$Lambda(ProjectPresenter.SubscriberListener subscriberListener) {
        return new ProjectPresenter$$Lambda$32(subscriberListener);
    }

    /**
     * Creates a fresh adapter per call, bound to the given listener.
     */
    public static Action0 lambdaFactory$(ProjectPresenter.SubscriberListener subscriberListener) {
        return new ProjectPresenter$$Lambda$32(subscriberListener);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        // The captured listener is the only input here, because Action0 passes no value.
        ProjectPresenter._lambda$refreshWorkflow$34(this.listener);
    }
}
