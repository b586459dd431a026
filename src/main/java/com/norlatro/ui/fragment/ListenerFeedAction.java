/*
 * RxJava Action1 that forwards each emitted FeedInfo to the _lambda$initListener$29 instance
 * method of the NotificationsFragment it was built with.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.feed.FeedInfo;

import rx.functions.Action1;

final class ListenerFeedAction implements Action1 {
    /**
     * Held for the action's whole lifetime, so anything that keeps this action also keeps the
     * fragment reachable.
     */
    private final NotificationsFragment fragment;

    private ListenerFeedAction(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    private static Action1 createInstance(NotificationsFragment notificationsFragment) {
        return new ListenerFeedAction(notificationsFragment);
    }

    public static Action1 lambdaFactory$(NotificationsFragment notificationsFragment) {
        // Returns a new object on each call, unlike the stateless handlers that share one
        // instance, because each one is bound to a particular fragment.
        return new ListenerFeedAction(notificationsFragment);
    }

    @Override
    public void call(Object obj) {
        this.fragment._lambda$initListener$29((FeedInfo) obj);
    }
}
