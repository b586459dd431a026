/*
 * Wraps a static TaskFragment function as an RxJava Func1 that takes an editor action event and
 * returns the handler's result unchanged.
 */
package com.norlatro.ui.fragment;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class TaskFragment$$Lambda$65 implements Func1 {
    private static final TaskFragment$$Lambda$65 instance = new TaskFragment$$Lambda$65();

    private TaskFragment$$Lambda$65() {
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // A value that is not a TextViewEditorActionEvent fails the cast with ClassCastException
        // before the handler runs.
        return TaskFragment._lambda$initUIListener$63((TextViewEditorActionEvent) obj);
    }

    public static Func1 lambdaFactory$() {
        // No state is captured, so every call returns one shared instance.
        return instance;
    }
}
