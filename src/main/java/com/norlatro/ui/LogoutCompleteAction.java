/*
 * Stateless Action1 that casts each item to Void and forwards it to the static
 * `MainActivity._lambda$logout$94`. Its single shared instance is returned by newInstance.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class LogoutCompleteAction implements Action1 {
    private static final LogoutCompleteAction instance = new LogoutCompleteAction();

    private LogoutCompleteAction() {
    }

    public static Action1 newInstance() {
        return instance;
    }

    @Override
    public void call(final Object any) {
        MainActivity._lambda$logout$94((Void) any);
    }
}
