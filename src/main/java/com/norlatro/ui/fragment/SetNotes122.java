/*
 * Stateless Func1 that maps a Boolean through the static TaskFragment._lambda$setNotes$122 and
 * returns the result.
 */
package com.norlatro.ui.fragment;

import java.lang.invoke.LambdaForm$Hidden;

import rx.functions.Func1;

final class SetNotes122 implements Func1 {
    private static final SetNotes122 instance = new SetNotes122();

    private SetNotes122() {
    }

    /**
     * All callers share this single instance.
     */
    public static Func1 lambdaFactory$() {
        return instance;
    }

    @LambdaForm$Hidden
    public Object call(Object obj) {
        return TaskFragment._lambda$setNotes$122((Boolean) obj);
    }
}
