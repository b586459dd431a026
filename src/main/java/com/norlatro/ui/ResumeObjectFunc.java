/*
 * Stateless Func1 that passes each item, uncast, to the static `MainActivity._lambda$onResume$6`
 * and returns that method's result.
 */
package com.norlatro.ui;

import rx.functions.Func1;

final class ResumeObjectFunc implements Func1 {
    private static final ResumeObjectFunc instance = new ResumeObjectFunc();

    private ResumeObjectFunc() {
    }

    public static Func1 newInstance() {
        return instance;
    }

    @Override
    public Object call(final Object any) {
        return MainActivity._lambda$onResume$6(any);
    }
}
