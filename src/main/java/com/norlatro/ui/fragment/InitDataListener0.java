/*
 * Forwards each emitted Id to the TaskFragment stored at construction by casting the Action1
 * argument and calling _lambda$initDataListener$0.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.Id;

import rx.functions.Action1;

final class InitDataListener0 implements Action1 {
    private final TaskFragment fragment;

    private InitDataListener0(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Action1 create(TaskFragment taskFragment) {
        return new InitDataListener0(taskFragment);
    }

    /**
     * Returns a fresh instance on every call, so two actions made for the same fragment are
     * distinct objects and not equal, since equals is not overridden.
     */
    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new InitDataListener0(taskFragment);
    }

    public void call(Object obj) {
        this.fragment._lambda$initDataListener$0((Id) obj);
    }
}
