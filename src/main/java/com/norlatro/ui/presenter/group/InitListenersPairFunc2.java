/*
 * Turns each emitted Pair into the value the bound GroupPresenter instance method returns; the
 * presenter captured at creation handles every item.
 */
package com.norlatro.ui.presenter.group;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class InitListenersPairFunc2 implements Func1 {
    private final GroupPresenter presenter;

    private InitListenersPairFunc2(final GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Func1 create(final GroupPresenter presenter) {
        return new InitListenersPairFunc2(presenter);
    }

    /**
     * A new instance is built on each call, holding the given presenter.
     */
    public static Func1 lambdaFactory$(final GroupPresenter presenter) {
        return new InitListenersPairFunc2(presenter);
    }

    @Override
    public Object call(final Object object) {
        // Input that is not a Pair throws ClassCastException here.
        return presenter._lambda$initListeners$18((Pair) object);
    }
}
