/*
 * Maps each RxBinding TextViewAfterTextChangeEvent through the static
 * ProjectFragment._lambda$initDetailListener$23 as an RxJava Func1 and returns that method's
 * result as the mapped item.
 */
package com.norlatro.ui.fragment.project;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class ProjectFragment$$Lambda$22 implements Func1 {
    /**
     * The class has no fields, so this one object, built once at class initialization, serves
     * every caller of lambdaFactory$.
     */
    private static final ProjectFragment$$Lambda$22 instance = new ProjectFragment$$Lambda$22();

    private ProjectFragment$$Lambda$22() {
    }

    public static Func1 lambdaFactory$() {
        return instance;
    }

    @Override
    @LambdaForm$Hidden
    public Object call(Object obj) {
        return ProjectFragment._lambda$initDetailListener$23((TextViewAfterTextChangeEvent) obj);
    }
}
