/*
 * Action1 that casts each item to Void and passes it to `_lambda$onResume$61` on the captured
 * MainActivity.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class ResumeAction implements Action1 {
    private final MainActivity activity;

    private ResumeAction(final MainActivity activity) {
        this.activity = activity;
    }

    private static Action1 create(final MainActivity activity) {
        return new ResumeAction(activity);
    }

    public static Action1 newInstance(final MainActivity activity) {
        return new ResumeAction(activity);
    }

    @Override
    public void call(final Object any) {
        // Only the cast to Void happens here, and the call returns nothing to the stream.
        activity._lambda$onResume$61((Void) any);
    }
}
