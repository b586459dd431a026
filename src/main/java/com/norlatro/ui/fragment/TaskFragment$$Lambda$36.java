/*
 * Adapts an RxJava Func1 to _lambda$initDataListener$35 on one captured TaskFragment. Each item is
 * cast to Feed, and the fragment method's return value becomes the mapped result.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.feed.Feed;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$36 implements Func1 {
    /**
     * The fragment that receives every call; it is fixed at construction.
     */
    private final TaskFragment arg$1;

    private TaskFragment$$Lambda$36(TaskFragment taskFragment) {
        this.arg$1 = taskFragment;
    }

    private static Func1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$36(taskFragment);
    }

    /**
     * Each call returns a new instance bound to the fragment passed in.
     */
    public static Func1 lambdaFactory$(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$36(taskFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A non-Feed item throws ClassCastException here, before the fragment is reached.
        return this.arg$1._lambda$initDataListener$35((Feed) obj);
    }
}
