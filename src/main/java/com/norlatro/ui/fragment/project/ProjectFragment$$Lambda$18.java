/*
 * Adapts a ProjectFragment to RxJava's Func1, mapping each RxBinding TextViewEditorActionEvent
 * through the fragment's _lambda$initDetailListener$19, and lambdaFactory$ binds the fragment that
 * call later uses.
 */
package com.norlatro.ui.fragment.project;

import com.jakewharton.rxbinding.widget.TextViewEditorActionEvent;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectFragment$$Lambda$18 implements Func1 {
    /**
     * This is the fragment every mapping runs on, held for as long as the function is referenced.
     */
    private final ProjectFragment arg$1;

    private ProjectFragment$$Lambda$18(ProjectFragment projectFragment) {
        this.arg$1 = projectFragment;
    }

    private static Func1 get$Lambda(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$18(projectFragment);
    }

    public static Func1 lambdaFactory$(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$18(projectFragment);
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        // Whatever the fragment method returns becomes the mapped item, and an item of another
        // type fails the cast with ClassCastException.
        return this.arg$1._lambda$initDetailListener$19((TextViewEditorActionEvent) obj);
    }
}
