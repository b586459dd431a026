/*
 * RxJava Action1 that casts each emitted item to Boolean and passes it to
 * `_lambda$onDrawerItemClicked$74` on the captured MainActivity.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class DrawerItemBooleanAction implements Action1 {
    private final MainActivity activity;

    private DrawerItemBooleanAction(final MainActivity activity) {
        this.activity = activity;
    }

    private static Action1 create(final MainActivity activity) {
        return new DrawerItemBooleanAction(activity);
    }

    public static Action1 newInstance(final MainActivity activity) {
        return new DrawerItemBooleanAction(activity);
    }

    @Override
    public void call(final Object any) {
        // A non-Boolean item makes this cast throw ClassCastException, while null passes the cast
        // unchanged.
        activity._lambda$onDrawerItemClicked$74((Boolean) any);
    }
}
