/*
 * Adapts the static ProjectPresenter._lambda$refreshOther$37 to RxJava's Action1, forwarding the
 * SubscriberListener fixed at construction together with each StateType value the stream emits.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$35 implements Action1 {
    /**
     * Final and set once, so every StateType value is reported to the same listener.
     */
    private final ProjectPresenter.SubscriberListener listener;

    private ProjectPresenter$$Lambda$35(ProjectPresenter.SubscriberListener subscriberListener) {
        this.listener = subscriberListener;
    }

    private static Action1 get$Lambda(ProjectPresenter.SubscriberListener subscriberListener) {
        return new ProjectPresenter$$Lambda$35(subscriberListener);
    }

    /**
     * Each call returns a fresh adapter bound to the given listener.
     */
    public static Action1 lambdaFactory$(ProjectPresenter.SubscriberListener subscriberListener) {
        return new ProjectPresenter$$Lambda$35(subscriberListener);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A value that is not a StateType throws ClassCastException; null passes through to the
        // presenter method.
        ProjectPresenter._lambda$refreshOther$37(this.listener, (StateType) obj);
    }
}
