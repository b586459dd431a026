/*
 * Binds one TaskFragment to an RxJava Action1 that hands each editor action event to that
 * fragment's handler and discards any result.
 */
package com.norlatro.ui.fragment;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class TaskFragment$$Lambda$67 implements Action1 {
    /**
     * Fixed at construction, so every event reaches the same fragment, which stays reachable while
     * this action is referenced.
     */
    private final TaskFragment fragment;

    private TaskFragment$$Lambda$67(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        this.fragment._lambda$initUIListener$65((TextViewEditorActionEvent) obj);
    }

    private static Action1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$67(taskFragment);
    }

    public static Action1 lambdaFactory$(TaskFragment taskFragment) {
        // Each call creates a separate instance bound to the given fragment.
        return new TaskFragment$$Lambda$67(taskFragment);
    }
}
