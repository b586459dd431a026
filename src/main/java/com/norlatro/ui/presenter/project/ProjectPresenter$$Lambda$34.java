/*
 * Adapts the static ProjectPresenter._lambda$refreshWorkflow$36 to RxJava's Action1, forwarding
 * the SubscriberListener fixed at construction together with each received Throwable.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$34 implements Action1 {
    /**
     * Final and set once, so each error reaches the same listener.
     */
    private final ProjectPresenter.SubscriberListener listener;

    private ProjectPresenter$$Lambda$34(ProjectPresenter.SubscriberListener subscriberListener) {
        this.listener = subscriberListener;
    }

    private static Action1 get$Lambda(ProjectPresenter.SubscriberListener subscriberListener) {
        return new ProjectPresenter$$Lambda$34(subscriberListener);
    }

    /**
     * Each call builds a new adapter holding the given listener.
     */
    public static Action1 lambdaFactory$(ProjectPresenter.SubscriberListener subscriberListener) {
        return new ProjectPresenter$$Lambda$34(subscriberListener);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The listener goes first and the Throwable second; a value that is not a Throwable throws
        // ClassCastException.
        ProjectPresenter._lambda$refreshWorkflow$36(this.listener, (Throwable) obj);
    }
}
