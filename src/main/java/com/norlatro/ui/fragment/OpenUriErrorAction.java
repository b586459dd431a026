/*
 * Shared stateless Action1 that casts each item to Throwable and forwards it to
 * NotificationsFragment's static _lambda$openUri$17.
 */
package com.norlatro.ui.fragment;

import rx.functions.Action1;

final class OpenUriErrorAction implements Action1 {
    private static final OpenUriErrorAction instance = new OpenUriErrorAction();

    private OpenUriErrorAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        NotificationsFragment._lambda$openUri$17((Throwable) obj);
    }
}
