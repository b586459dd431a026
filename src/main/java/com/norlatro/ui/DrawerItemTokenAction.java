/*
 * Action1 that casts each item to CreateAuthTokenResponse and passes it to
 * `_lambda$onDrawerItemClicked$76` on the captured MainActivity.
 */
package com.norlatro.ui;

import com.norlatro.model.network.CreateAuthTokenResponse;

import rx.functions.Action1;

final class DrawerItemTokenAction implements Action1 {
    private final MainActivity activity;

    private DrawerItemTokenAction(final MainActivity activity) {
        this.activity = activity;
    }

    private static Action1 create(final MainActivity activity) {
        return new DrawerItemTokenAction(activity);
    }

    public static Action1 newInstance(final MainActivity activity) {
        return new DrawerItemTokenAction(activity);
    }

    @Override
    public void call(final Object any) {
        // An item of any other type throws ClassCastException here, before MainActivity is
        // reached.
        activity._lambda$onDrawerItemClicked$76((CreateAuthTokenResponse) any);
    }
}
