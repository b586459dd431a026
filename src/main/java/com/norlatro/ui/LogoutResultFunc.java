/*
 * Func1 that casts its input to Void and returns the result of `_lambda$logout$93` on the captured
 * MainActivity, turning a Void item into another stream value.
 */
package com.norlatro.ui;

import rx.functions.Func1;

final class LogoutResultFunc implements Func1 {
    private final MainActivity activity;

    private LogoutResultFunc(final MainActivity activity) {
        this.activity = activity;
    }

    private static Func1 create(final MainActivity activity) {
        return new LogoutResultFunc(activity);
    }

    public static Func1 newInstance(final MainActivity activity) {
        return new LogoutResultFunc(activity);
    }

    @Override
    public Object call(final Object any) {
        return activity._lambda$logout$93((Void) any);
    }
}
