/*
 * Action1 that receives each Triple item, casts it without checking its type parameters, and
 * passes it to a GroupPresenter instance method; nothing is returned, so only the presenter's side
 * effects matter.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.Triple;

import rx.functions.Action1;

final class InitListenersTripleConsumer implements Action1 {

    private final GroupPresenter presenter;

    private InitListenersTripleConsumer(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 getLambda(GroupPresenter presenter) {
        return new InitListenersTripleConsumer(presenter);
    }

    public static Action1 create(GroupPresenter presenter) {
        return new InitListenersTripleConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter._lambda$initListeners$7((Triple) o);
    }
}
