/*
 * Action1 that casts each item to Throwable and forwards it to `_lambda$onDrawerItemClicked$77` on
 * the captured MainActivity.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class DrawerItemErrorHandler implements Action1 {
    /**
     * This handler needs the activity because its target is an instance method, whereas
     * DrawerItemErrorAction calls a static one and holds no state.
     */
    private final MainActivity activity;

    private DrawerItemErrorHandler(final MainActivity activity) {
        this.activity = activity;
    }

    private static Action1 create(final MainActivity activity) {
        return new DrawerItemErrorHandler(activity);
    }

    public static Action1 newInstance(final MainActivity activity) {
        return new DrawerItemErrorHandler(activity);
    }

    @Override
    public void call(final Object any) {
        activity._lambda$onDrawerItemClicked$77((Throwable) any);
    }
}
