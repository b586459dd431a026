/*
 * RxJava Func0 that takes no input and returns, as a raw Object, whatever `_lambda$logout$90` on
 * the captured MainActivity returns.
 */
package com.norlatro.ui;

import rx.functions.Func0;

final class LogoutFunc implements Func0 {
    private final MainActivity activity;

    private LogoutFunc(final MainActivity activity) {
        this.activity = activity;
    }

    private static Func0 create(final MainActivity activity) {
        return new LogoutFunc(activity);
    }

    public static Func0 newInstance(final MainActivity activity) {
        return new LogoutFunc(activity);
    }

    @Override
    public Object call() {
        // The activity method runs on each call, not once at construction.
        return activity._lambda$logout$90();
    }
}
