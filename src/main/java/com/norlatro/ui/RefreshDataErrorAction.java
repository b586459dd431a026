/*
 * Stateless Action1 that casts each item to Throwable and forwards it to the static
 * `MainActivity._lambda$refreshData$89`. Every newInstance call returns the same shared instance.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class RefreshDataErrorAction implements Action1 {
    private static final RefreshDataErrorAction instance = new RefreshDataErrorAction();

    private RefreshDataErrorAction() {
    }

    public static Action1 newInstance() {
        return instance;
    }

    @Override
    public void call(final Object any) {
        MainActivity._lambda$refreshData$89((Throwable) any);
    }
}
