/*
 * Func1 that maps each Triple item to whatever a GroupPresenter instance method returns; the raw
 * cast leaves the Triple's element types unchecked, so a mismatch is not caught here.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.Triple;

import rx.functions.Func1;

final class InitListenersTripleMapper implements Func1 {

    private final GroupPresenter presenter;

    private InitListenersTripleMapper(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Func1 getLambda(GroupPresenter presenter) {
        return new InitListenersTripleMapper(presenter);
    }

    public static Func1 create(GroupPresenter presenter) {
        return new InitListenersTripleMapper(presenter);
    }

    @Override
    public Object call(Object o) {
        return presenter._lambda$initListeners$6((Triple) o);
    }
}
