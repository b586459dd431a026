/*
 * Maps each Pair in an RxJava chain to whatever the bound GroupPresenter instance method returns
 * for it. The presenter is fixed at creation and used for every item.
 */
package com.norlatro.ui.presenter.group;

import android.support.v4.util.Pair;

import rx.functions.Func1;

final class InitListenersPairFunc implements Func1 {
    private final GroupPresenter presenter;

    private InitListenersPairFunc(final GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Func1 create(final GroupPresenter presenter) {
        return new InitListenersPairFunc(presenter);
    }

    /**
     * Returns a new mapper per call, each tied to the presenter passed in.
     */
    public static Func1 lambdaFactory$(final GroupPresenter presenter) {
        return new InitListenersPairFunc(presenter);
    }

    @Override
    public Object call(final Object object) {
        // The presenter's result is returned unchanged, as an untyped Object, to the next stage of
        // the chain.
        return presenter._lambda$initListeners$9((Pair) object);
    }
}
