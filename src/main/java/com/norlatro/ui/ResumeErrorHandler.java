/*
 * Stateless Action1 that casts each item to Throwable and forwards it to the static
 * `MainActivity._lambda$onResume$5`. newInstance always returns the same instance.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class ResumeErrorHandler implements Action1 {
    private static final ResumeErrorHandler instance = new ResumeErrorHandler();

    private ResumeErrorHandler() {
    }

    public static Action1 newInstance() {
        return instance;
    }

    @Override
    public void call(final Object any) {
        MainActivity._lambda$onResume$5((Throwable) any);
    }
}
