/*
 * Adapts a ProjectFragment to RxJava's Action1 so that each RxBinding TextViewAfterTextChangeEvent
 * reaches the fragment's _lambda$initDetailListener$22, and lambdaFactory$ binds the fragment that
 * call later uses.
 */
package com.norlatro.ui.fragment.project;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Action1;

final class ProjectFragment$$Lambda$21 implements Action1 {
    /**
     * This is the fragment every call is sent to, held for as long as the callback is referenced.
     */
    private final ProjectFragment arg$1;

    private ProjectFragment$$Lambda$21(ProjectFragment projectFragment) {
        this.arg$1 = projectFragment;
    }

    private static Action1 get$Lambda(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$21(projectFragment);
    }

    public static Action1 lambdaFactory$(ProjectFragment projectFragment) {
        return new ProjectFragment$$Lambda$21(projectFragment);
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object obj) {
        // An item of any other type fails this cast with ClassCastException before the fragment is
        // reached.
        this.arg$1._lambda$initDetailListener$22((TextViewAfterTextChangeEvent) obj);
    }
}
