/*
 * Passes each GroupAdapter emitted in an RxJava chain to an instance method on the GroupPresenter
 * bound at creation. It returns nothing, so it acts only through that presenter.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.ui.adapter.group.GroupAdapter;

import rx.functions.Action1;

final class UpdateAdapterInstanceAction implements Action1 {
    private final GroupPresenter presenter;

    private UpdateAdapterInstanceAction(final GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 create(final GroupPresenter presenter) {
        return new UpdateAdapterInstanceAction(presenter);
    }

    /**
     * A new object per call, each holding the presenter it was given.
     */
    public static Action1 lambdaFactory$(final GroupPresenter presenter) {
        return new UpdateAdapterInstanceAction(presenter);
    }

    @Override
    public void call(final Object object) {
        // Input that is not a GroupAdapter throws ClassCastException before the presenter is
        // reached.
        presenter._lambda$updateAdapter$26((GroupAdapter) object);
    }
}
