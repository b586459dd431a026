/*
 * Hands each emitted FeedResponse to a TaskFragment by casting the Action1 argument and calling
 * _lambda$loadFeed$105 on the stored fragment.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.feed.FeedResponse;

import rx.functions.Action1;

final class LoadFeed105 implements Action1 {
    private final TaskFragment fragment;

    private LoadFeed105(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Action1 create(TaskFragment taskFragment) {
        return new LoadFeed105(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new LoadFeed105(taskFragment);
    }

    public void call(Object obj) {
        // Unlike LoadFeed106, which maps a FeedResponse to a result, this only acts on the
        // fragment and returns nothing.
        this.fragment._lambda$loadFeed$105((FeedResponse) obj);
    }
}
