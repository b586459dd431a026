/*
 * Stateless Func1 that casts each item to a raw List and returns the result of the static
 * `MainActivity._lambda$onResume$7`.
 */
package com.norlatro.ui;

import java.util.List;

import rx.functions.Func1;

final class ResumeListFunc implements Func1 {
    private static final ResumeListFunc instance = new ResumeListFunc();

    private ResumeListFunc() {
    }

    public static Func1 newInstance() {
        return instance;
    }

    @Override
    public Object call(final Object any) {
        // The raw cast does not check the element types of the list.
        return MainActivity._lambda$onResume$7((List) any);
    }
}
