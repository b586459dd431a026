/*
 * Action1 bound to a NotificationsFragment that delivers each emitted List to the fragment's
 * _lambda$refresh$26.
 */
package com.norlatro.ui.fragment;

import java.util.List;

import rx.functions.Action1;

final class RefreshListAction implements Action1 {
    private final NotificationsFragment fragment;

    private RefreshListAction(NotificationsFragment notificationsFragment) {
        this.fragment = notificationsFragment;
    }

    private static Action1 createInstance(NotificationsFragment notificationsFragment) {
        return new RefreshListAction(notificationsFragment);
    }

    public static Action1 lambdaFactory$(NotificationsFragment notificationsFragment) {
        return new RefreshListAction(notificationsFragment);
    }

    @Override
    public void call(Object obj) {
        // List is a raw type here, so nothing checks its element types at this point; the cast
        // fails only if the item is not a List.
        this.fragment._lambda$refresh$26((List) obj);
    }
}
