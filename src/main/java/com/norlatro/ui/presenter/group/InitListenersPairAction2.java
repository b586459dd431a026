/*
 * Delivers each emitted Pair to an instance method of the GroupPresenter captured when the object
 * was made; it returns nothing.
 */
package com.norlatro.ui.presenter.group;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class InitListenersPairAction2 implements Action1 {
    private final GroupPresenter presenter;

    private InitListenersPairAction2(final GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 create(final GroupPresenter presenter) {
        return new InitListenersPairAction2(presenter);
    }

    /**
     * Each call gives a separate object that holds the presenter it was given.
     */
    public static Action1 lambdaFactory$(final GroupPresenter presenter) {
        return new InitListenersPairAction2(presenter);
    }

    @Override
    public void call(final Object object) {
        // A value of another type fails the Pair cast with ClassCastException.
        presenter._lambda$initListeners$19((Pair) object);
    }
}
