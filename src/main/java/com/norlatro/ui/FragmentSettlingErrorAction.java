/*
 * Stateless Action1 that casts each item to Throwable and forwards it to the static
 * `MainActivity._lambda$onFragmentSettling$69`. Every newInstance call returns the same shared
 * instance.
 */
package com.norlatro.ui;

import rx.functions.Action1;

final class FragmentSettlingErrorAction implements Action1 {
    private static final FragmentSettlingErrorAction instance = new FragmentSettlingErrorAction();

    private FragmentSettlingErrorAction() {
    }

    public static Action1 newInstance() {
        return instance;
    }

    @Override
    public void call(final Object any) {
        MainActivity._lambda$onFragmentSettling$69((Throwable) any);
    }
}
