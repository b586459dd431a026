/*
 * Routes Throwables to a TaskFragment: this Action1 casts each value it receives to Throwable and
 * forwards it to _lambda$fetchReminders$103.
 */
package com.norlatro.ui.fragment;

import rx.functions.Action1;

final class FetchReminders103 implements Action1 {
    private final TaskFragment fragment;

    private FetchReminders103(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Action1 create(TaskFragment taskFragment) {
        return new FetchReminders103(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new FetchReminders103(taskFragment);
    }

    public void call(Object obj) {
        // Anything that is not a Throwable raises ClassCastException before the fragment is
        // reached.
        this.fragment._lambda$fetchReminders$103((Throwable) obj);
    }
}
