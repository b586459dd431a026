/*
 * Stateless Action1 that casts each item to Throwable and passes it to the static
 * `MainActivity._lambda$onDrawerItemClicked$75`. Every newInstance call returns the same single
 * instance.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class DrawerItemErrorAction implements Action1 {
    private static final DrawerItemErrorAction instance = new DrawerItemErrorAction();

    private DrawerItemErrorAction() {
    }

    public static Action1 newInstance() {
        return instance;
    }

    @Override
    public void call(final Object any) {
        MainActivity._lambda$onDrawerItemClicked$75((Throwable) any);
    }
}
