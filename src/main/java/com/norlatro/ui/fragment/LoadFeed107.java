/*
 * Func1 that maps each Feed to the value returned by the TaskFragment's _lambda$loadFeed$107,
 * using the fragment stored at construction.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.feed.Feed;

import rx.functions.Func1;

final class LoadFeed107 implements Func1 {
    private final TaskFragment fragment;

    private LoadFeed107(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Func1 create(TaskFragment taskFragment) {
        return new LoadFeed107(taskFragment);
    }

    public static Func1 lambdaFactory$(TaskFragment taskFragment) {
        return new LoadFeed107(taskFragment);
    }

    public Object call(Object obj) {
        // The fragment's result is passed on unchanged, typed only as Object.
        return this.fragment._lambda$loadFeed$107((Feed) obj);
    }
}
