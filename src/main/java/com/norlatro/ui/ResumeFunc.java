/*
 * Func1 that casts its input to Void and returns, as a raw Object, the result of
 * `_lambda$onResume$60` on the captured MainActivity.
 */
package com.norlatro.ui;

import rx.functions.Func1;

final class ResumeFunc implements Func1 {
    private final MainActivity activity;

    private ResumeFunc(final MainActivity activity) {
        this.activity = activity;
    }

    private static Func1 create(final MainActivity activity) {
        return new ResumeFunc(activity);
    }

    public static Func1 newInstance(final MainActivity activity) {
        return new ResumeFunc(activity);
    }

    @Override
    public Object call(final Object any) {
        // The activity method runs once for each emitted item.
        return activity._lambda$onResume$60((Void) any);
    }
}
