/*
 * Adapts the static ProjectPresenter._lambda$refreshWorkflow$35 to RxJava's Action1, forwarding
 * the SubscriberListener fixed at construction together with each Collection the stream emits.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.Collection;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$33 implements Action1 {
    /**
     * Final and set once, so every call reaches the same listener.
     */
    private final ProjectPresenter.SubscriberListener listener;

    private ProjectPresenter$$Lambda$33(ProjectPresenter.SubscriberListener subscriberListener) {
        this.listener = subscriberListener;
    }

    private static Action1 get$Lambda(ProjectPresenter.SubscriberListener subscriberListener) {
        return new ProjectPresenter$$Lambda$33(subscriberListener);
    }

    /**
     * Each call creates a new adapter bound to the given listener.
     */
    public static Action1 lambdaFactory$(ProjectPresenter.SubscriberListener subscriberListener) {
        return new ProjectPresenter$$Lambda$33(subscriberListener);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast is to the raw Collection type: element types are not checked, and anything that
        // is not a Collection throws ClassCastException.
        ProjectPresenter._lambda$refreshWorkflow$35(this.listener, (Collection) obj);
    }
}
