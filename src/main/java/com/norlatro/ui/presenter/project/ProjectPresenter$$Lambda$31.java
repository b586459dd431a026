/*
 * Adapts the static ProjectPresenter._lambda$refreshWorkflow$33 to RxJava's Action0, a callback
 * with no argument, supplying the SubscriberListener captured when the adapter was built.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action0;

final class ProjectPresenter$$Lambda$31 implements Action0 {
    private final ProjectPresenter.SubscriberListener listener;

    private ProjectPresenter$$Lambda$31(ProjectPresenter.SubscriberListener subscriberListener) {
        this.listener = subscriberListener;
    }

    private static Action0 get$Lambda(ProjectPresenter.SubscriberListener subscriberListener) {
        return new ProjectPresenter$$Lambda$31(subscriberListener);
    }

    /**
     * Each call returns a new adapter holding the given listener.
     */
    public static Action0 lambdaFactory$(ProjectPresenter.SubscriberListener subscriberListener) {
        return new ProjectPresenter$$Lambda$31(subscriberListener);
    }

    @Override
    @LambdaForm$Hidden
    public void call() {
        // The stored listener is the only input, since an Action0 receives nothing from the
        // stream.
        ProjectPresenter._lambda$refreshWorkflow$33(this.listener);
    }
}
