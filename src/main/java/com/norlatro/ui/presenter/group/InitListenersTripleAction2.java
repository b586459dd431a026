/*
 * Delivers each emitted Triple to an instance method of the GroupPresenter captured at creation;
 * it returns no value, so it only acts through that presenter.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.Triple;

import rx.functions.Action1;

final class InitListenersTripleAction2 implements Action1 {
    private final GroupPresenter presenter;

    private InitListenersTripleAction2(final GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 create(final GroupPresenter presenter) {
        return new InitListenersTripleAction2(presenter);
    }

    /**
     * A separate instance is built on every call, tied to the presenter passed in.
     */
    public static Action1 lambdaFactory$(final GroupPresenter presenter) {
        return new InitListenersTripleAction2(presenter);
    }

    @Override
    public void call(final Object object) {
        // A value of any other type throws ClassCastException at this cast.
        presenter._lambda$initListeners$16((Triple) object);
    }
}
