/*
 * Maps each Triple in an RxJava chain to the value the bound GroupPresenter instance method
 * returns, using the presenter fixed at creation for every item.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.Triple;

import rx.functions.Func1;

final class InitListenersTripleFunc implements Func1 {
    private final GroupPresenter presenter;

    private InitListenersTripleFunc(final GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Func1 create(final GroupPresenter presenter) {
        return new InitListenersTripleFunc(presenter);
    }

    /**
     * Every call builds a new mapper bound to the given presenter.
     */
    public static Func1 lambdaFactory$(final GroupPresenter presenter) {
        return new InitListenersTripleFunc(presenter);
    }

    @Override
    public Object call(final Object object) {
        // A non-Triple input throws ClassCastException; the presenter's result is passed on
        // untyped.
        return presenter._lambda$initListeners$0((Triple) object);
    }
}
