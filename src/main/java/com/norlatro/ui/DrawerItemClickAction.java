/*
 * Stateless Action1 that casts each item to Long and passes it to the static
 * `MainActivity._lambda$onDrawerItemClicked$70`.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class DrawerItemClickAction implements Action1 {
    /**
     * With no fields, one shared instance serves every newInstance call.
     */
    private static final DrawerItemClickAction instance = new DrawerItemClickAction();

    private DrawerItemClickAction() {
    }

    public static Action1 newInstance() {
        return instance;
    }

    @Override
    public void call(final Object any) {
        MainActivity._lambda$onDrawerItemClicked$70((Long) any);
    }
}
