/*
 * Action0 bound to a TaskFragment and to a long fixed at creation. Each call passes that same long
 * to _lambda$loadFeed$109.
 */
package com.norlatro.ui.fragment;

import rx.functions.Action0;

final class LoadFeed109 implements Action0 {
    private final TaskFragment fragment;
    /**
     * This is set once and is final. For example, a factory call with 42 makes every later call
     * pass 42, even if the caller's source value has changed since.
     */
    private final long value;

    private LoadFeed109(TaskFragment taskFragment, long value) {
        this.fragment = taskFragment;
        this.value = value;
    }

    private static Action0 create(TaskFragment taskFragment, long value) {
        return new LoadFeed109(taskFragment, value);
    }

    public static Action0 lambdaFactory$(TaskFragment taskFragment, long value) {
        return new LoadFeed109(taskFragment, value);
    }

    public void call() {
        this.fragment._lambda$loadFeed$109(this.value);
    }
}
