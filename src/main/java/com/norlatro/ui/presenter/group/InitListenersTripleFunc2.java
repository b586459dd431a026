/*
 * Turns each emitted Triple into what the bound GroupPresenter instance method returns; the
 * presenter is captured once and used for all items.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.Triple;

import rx.functions.Func1;

final class InitListenersTripleFunc2 implements Func1 {
    private final GroupPresenter presenter;

    private InitListenersTripleFunc2(final GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Func1 create(final GroupPresenter presenter) {
        return new InitListenersTripleFunc2(presenter);
    }

    /**
     * A fresh object per call, holding the presenter it was given.
     */
    public static Func1 lambdaFactory$(final GroupPresenter presenter) {
        return new InitListenersTripleFunc2(presenter);
    }

    @Override
    public Object call(final Object object) {
        // Input of another type fails the Triple cast with ClassCastException.
        return presenter._lambda$initListeners$15((Triple) object);
    }
}
