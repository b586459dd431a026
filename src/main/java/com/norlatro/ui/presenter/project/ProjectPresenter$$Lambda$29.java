/*
 * Adapts the static ProjectPresenter._lambda$refreshDetail$31 to RxJava's Action1 by pairing each
 * emitted List with a SubscriberListener fixed when the adapter was made.
 */
package com.norlatro.ui.presenter.project;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

import rx.functions.Action1;

final class ProjectPresenter$$Lambda$29 implements Action1 {
    /**
     * The listener captured at construction; it is passed as the first argument on every call.
     */
    private final ProjectPresenter.SubscriberListener listener;

    private ProjectPresenter$$Lambda$29(ProjectPresenter.SubscriberListener subscriberListener) {
        this.listener = subscriberListener;
    }

    private static Action1 get$Lambda(ProjectPresenter.SubscriberListener subscriberListener) {
        return new ProjectPresenter$$Lambda$29(subscriberListener);
    }

    /**
     * Each call creates a new adapter, so each listener gets its own instance.
     */
    public static Action1 lambdaFactory$(ProjectPresenter.SubscriberListener subscriberListener) {
        return new ProjectPresenter$$Lambda$29(subscriberListener);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // The cast is to the raw List type, so element types are not checked here.
        ProjectPresenter._lambda$refreshDetail$31(this.listener, (List) obj);
    }
}
