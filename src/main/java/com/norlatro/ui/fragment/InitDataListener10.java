/*
 * Delivers ITaskStyle values to a TaskFragment: this Action1 casts its argument and calls
 * _lambda$initDataListener$10 on the stored fragment.
 */
package com.norlatro.ui.fragment;

import com.norlatro.model.theme.ITaskStyle;

import rx.functions.Action1;

final class InitDataListener10 implements Action1 {
    private final TaskFragment fragment;

    private InitDataListener10(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    private static Action1 create(TaskFragment taskFragment) {
        return new InitDataListener10(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        return new InitDataListener10(taskFragment);
    }

    public void call(Object obj) {
        // This has the same cast and argument type as InitDataListener9 but calls a different
        // fragment method, so the two are not interchangeable.
        this.fragment._lambda$initDataListener$10((ITaskStyle) obj);
    }
}
