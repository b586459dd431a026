/*
 * Shared stateless Action1 that casts each item to Throwable and hands it to
 * NotificationsFragment's static _lambda$refresh$27.
 */
package com.norlatro.ui.fragment;

import rx.functions.Action1;

final class RefreshErrorAction implements Action1 {
    private static final RefreshErrorAction instance = new RefreshErrorAction();

    private RefreshErrorAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        NotificationsFragment._lambda$refresh$27((Throwable) obj);
    }
}
