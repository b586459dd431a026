/*
 * Hands each Triple emitted in an RxJava chain to an instance method on the GroupPresenter fixed
 * at creation. Nothing is returned, so its effect lies in that presenter.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.Triple;

import rx.functions.Action1;

final class InitListenersTripleAction implements Action1 {
    private final GroupPresenter presenter;

    private InitListenersTripleAction(final GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 create(final GroupPresenter presenter) {
        return new InitListenersTripleAction(presenter);
    }

    /**
     * Returns a new object per call, each holding the given presenter.
     */
    public static Action1 lambdaFactory$(final GroupPresenter presenter) {
        return new InitListenersTripleAction(presenter);
    }

    @Override
    public void call(final Object object) {
        // Input that is not a Triple fails the cast with ClassCastException before the presenter
        // is called.
        presenter._lambda$initListeners$1((Triple) object);
    }
}
