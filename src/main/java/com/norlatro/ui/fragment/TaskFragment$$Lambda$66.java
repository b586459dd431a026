/*
 * Binds one TaskFragment to an RxJava Func1 that sends each editor action event to that fragment's
 * handler and returns its result.
 */
package com.norlatro.ui.fragment;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$66 implements Func1 {
    /**
     * Set once by the constructor, so every event goes to the same fragment, which stays reachable
     * while this function is held.
     */
    private final TaskFragment fragment;

    private TaskFragment$$Lambda$66(TaskFragment taskFragment) {
        this.fragment = taskFragment;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return this.fragment._lambda$initUIListener$64((TextViewEditorActionEvent) obj);
    }

    private static Func1 get$Lambda(TaskFragment taskFragment) {
        return new TaskFragment$$Lambda$66(taskFragment);
    }

    public static Func1 lambdaFactory$(TaskFragment taskFragment) {
        // Each call builds a new function, so two results are never the same object.
        return new TaskFragment$$Lambda$66(taskFragment);
    }
}
