/*
 * Adapts an RxJava Action1 so that each emitted item, cast to Feed, goes to add on a captured
 * FeedAdapter. The call does not pass through the fragment, and nothing is returned.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.feed.Feed;
import com.norlatro.ui.adapter.feed.FeedAdapter;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$37 implements Action1 {
    /**
     * The adapter that receives every Feed; it is set once per instance.
     */
    private final FeedAdapter arg$1;

    private TaskFragment$$Lambda$37(FeedAdapter feedAdapter) {
        this.arg$1 = feedAdapter;
    }

    private static Action1 get$Lambda(FeedAdapter feedAdapter) {
        return new TaskFragment$$Lambda$37(feedAdapter);
    }

    /**
     * Each call wraps the given adapter in a new instance, so different adapters never share one.
     */
    public static Action1 lambdaFactory$(FeedAdapter feedAdapter) {
        return new TaskFragment$$Lambda$37(feedAdapter);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // A non-Feed item makes this cast throw ClassCastException before add runs.
        this.arg$1.add((Feed) obj);
    }
}
