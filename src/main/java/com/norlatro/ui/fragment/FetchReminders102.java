/*
 * Passes emitted lists to a TaskFragment: each value given to this Action1 is cast to List and
 * passed to _lambda$fetchReminders$102 on the fragment stored at construction.
 */
package com.norlatro.ui.fragment;

import java.util.List;

import rx.functions.Action1;

final class FetchReminders102 implements Action1 {
    private final TaskFragment fragment;

    private FetchReminders102(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Action1 create(TaskFragment taskFragment) {
        return new FetchReminders102(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new FetchReminders102(taskFragment);
    }

    public void call(Object obj) {
        // The cast is raw, so element types are not checked here; a wrong element type shows up
        // only when the fragment reads the list.
        this.fragment._lambda$fetchReminders$102((List) obj);
    }
}
