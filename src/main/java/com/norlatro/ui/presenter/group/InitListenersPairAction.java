/*
 * Passes each Pair emitted in an RxJava chain to an instance method on the GroupPresenter bound at
 * creation. Nothing is returned, so it acts only through that presenter.
 */
package com.norlatro.ui.presenter.group;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class InitListenersPairAction implements Action1 {
    private final GroupPresenter presenter;

    private InitListenersPairAction(final GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 create(final GroupPresenter presenter) {
        return new InitListenersPairAction(presenter);
    }

    /**
     * Builds a new object on every call, and each one keeps a reference to the given presenter for
     * as long as it lives.
     */
    public static Action1 lambdaFactory$(final GroupPresenter presenter) {
        return new InitListenersPairAction(presenter);
    }

    @Override
    public void call(final Object object) {
        // Input that is not a Pair fails the cast with ClassCastException before the presenter is
        // reached.
        presenter._lambda$initListeners$10((Pair) object);
    }
}
