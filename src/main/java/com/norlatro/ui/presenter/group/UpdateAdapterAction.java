/*
 * Passes each GroupAdapter emitted in an RxJava chain to a static GroupPresenter handler; it needs
 * no presenter, so one shared instance serves every caller.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.ui.adapter.group.GroupAdapter;

import rx.functions.Action1;

final class UpdateAdapterAction implements Action1 {
    private static final UpdateAdapterAction instance = new UpdateAdapterAction();

    private UpdateAdapterAction() {
    }

    public static Action1 lambdaFactory$() {
        return instance;
    }

    @Override
    public void call(final Object object) {
        // Input that is not a GroupAdapter fails the cast with ClassCastException.
        GroupPresenter._lambda$update$23((GroupAdapter) object);
    }
}
