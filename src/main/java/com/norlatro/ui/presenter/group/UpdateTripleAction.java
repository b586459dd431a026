/*
 * Hands each Triple emitted in an RxJava chain to an instance method of the GroupPresenter
 * captured at creation. It returns nothing, so any effect lies in that presenter.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.Triple;

import rx.functions.Action1;

final class UpdateTripleAction implements Action1 {
    private final GroupPresenter presenter;

    private UpdateTripleAction(final GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 create(final GroupPresenter presenter) {
        return new UpdateTripleAction(presenter);
    }

    /**
     * Every call builds a new object holding the given presenter.
     */
    public static Action1 lambdaFactory$(final GroupPresenter presenter) {
        return new UpdateTripleAction(presenter);
    }

    @Override
    public void call(final Object object) {
        // A non-Triple value fails the cast with ClassCastException.
        presenter._lambda$update$21((Triple) object);
    }
}
