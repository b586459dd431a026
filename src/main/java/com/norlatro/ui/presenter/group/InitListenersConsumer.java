/*
 * Action1 that casts each item to GroupModel and passes it to a GroupPresenter method for its side
 * effects. Each create call builds a new instance, and each instance keeps a reference to the
 * given presenter.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.database.GroupModel;

import rx.functions.Action1;

final class InitListenersConsumer implements Action1 {

    private final GroupPresenter presenter;

    private InitListenersConsumer(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 getLambda(GroupPresenter presenter) {
        return new InitListenersConsumer(presenter);
    }

    public static Action1 create(GroupPresenter presenter) {
        return new InitListenersConsumer(presenter);
    }

    @Override
    public void call(Object o) {
        presenter._lambda$initListeners$4((GroupModel) o);
    }
}
