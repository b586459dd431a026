/*
 * Stateless Action1 that casts each item to Void and passes it to the static
 * `MainActivity._lambda$logout$92`. newInstance always returns the same shared instance.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class LogoutVoidAction implements Action1 {
    private static final LogoutVoidAction instance = new LogoutVoidAction();

    private LogoutVoidAction() {
    }

    public static Action1 newInstance() {
        return instance;
    }

    @Override
    public void call(final Object any) {
        MainActivity._lambda$logout$92((Void) any);
    }
}
