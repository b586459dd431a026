/*
 * Stateless Func1 that maps a FeedResponse to whatever the static
 * TaskFragment._lambda$loadFeed$106 returns.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.feed.FeedResponse;

import rx.functions.Func1;

final class LoadFeed106 implements Func1 {
    private static final LoadFeed106 instance = new LoadFeed106();

    private LoadFeed106() {
    }

    /**
     * One shared instance serves every caller, because nothing is captured.
     */
    public static Func1 lambdaFactory$() {
        return instance;
    }

    public Object call(Object obj) {
        return TaskFragment._lambda$loadFeed$106((FeedResponse) obj);
    }
}
