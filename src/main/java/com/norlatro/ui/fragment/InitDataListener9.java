/*
 * Passes ITaskStyle values into a TaskFragment: each call casts the Action1 argument and invokes
 * _lambda$initDataListener$9 on the fragment given to lambdaFactory$.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.theme.ITaskStyle;

import rx.functions.Action1;

final class InitDataListener9 implements Action1 {
    private final TaskFragment fragment;

    private InitDataListener9(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Action1 create(TaskFragment taskFragment) {
        return new InitDataListener9(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new InitDataListener9(taskFragment);
    }

    public void call(Object obj) {
        // This throws ClassCastException if the value is not an ITaskStyle; a null is forwarded
        // unchanged.
        this.fragment._lambda$initDataListener$9((ITaskStyle) obj);
    }
}
