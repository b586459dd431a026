/*
 * Action1 that casts each item to a raw support-library Pair and passes it to
 * `_lambda$refreshData$88` on the captured MainActivity.
 */
package com.norlatro.ui;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class RefreshDataAction implements Action1 {
    private final MainActivity activity;

    private RefreshDataAction(final MainActivity activity) {
        this.activity = activity;
    }

    private static Action1 create(final MainActivity activity) {
        return new RefreshDataAction(activity);
    }

    public static Action1 newInstance(final MainActivity activity) {
        return new RefreshDataAction(activity);
    }

    @Override
    public void call(final Object any) {
        // The raw cast checks only that the item is a Pair and does not check the types inside it.
        activity._lambda$refreshData$88((Pair) any);
    }
}
