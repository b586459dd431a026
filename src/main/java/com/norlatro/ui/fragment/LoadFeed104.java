/*
 * No-argument Action0 that calls _lambda$loadFeed$104 on the TaskFragment it was built with, once
 * per invocation.
 */
package com.norlatro.ui.fragment;

import rx.functions.Action0;

final class LoadFeed104 implements Action0 {
    private final TaskFragment fragment;

    private LoadFeed104(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Action0 create(TaskFragment taskFragment) {
        return new LoadFeed104(taskFragment);
    }

    /**
     * The returned action keeps the fragment reachable for as long as its holder retains it.
     */
    public static Action0 lambdaFactory$(TaskFragment taskFragment) {
        return new LoadFeed104(taskFragment);
    }

    public void call() {
        this.fragment._lambda$loadFeed$104();
    }
}
