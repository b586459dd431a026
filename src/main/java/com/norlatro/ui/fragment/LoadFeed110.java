/*
 * Action1 that casts each emitted value to a raw List and forwards it to the TaskFragment's
 * _lambda$loadFeed$110.
 */
package com.norlatro.ui.fragment;

import java.util.List;

import rx.functions.Action1;

final class LoadFeed110 implements Action1 {
    private final TaskFragment fragment;

    private LoadFeed110(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Action1 create(TaskFragment taskFragment) {
        return new LoadFeed110(taskFragment);
    }

    /**
     * Builds a new instance on each call, and that instance keeps a strong reference to the
     * fragment while it is held.
     */
    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new LoadFeed110(taskFragment);
    }

    public void call(Object obj) {
        // A value that is not a List throws ClassCastException here.
        this.fragment._lambda$loadFeed$110((List) obj);
    }
}
