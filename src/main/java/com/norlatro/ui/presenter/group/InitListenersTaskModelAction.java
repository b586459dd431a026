/*
 * Passes each TaskModel emitted in an RxJava chain to an instance method on the GroupPresenter
 * captured at creation. It returns nothing, so any effect happens inside that presenter.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.database.TaskModel;

import rx.functions.Action1;

final class InitListenersTaskModelAction implements Action1 {
    private final GroupPresenter presenter;

    private InitListenersTaskModelAction(final GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Action1 create(final GroupPresenter presenter) {
        return new InitListenersTaskModelAction(presenter);
    }

    /**
     * A new object on each call, keeping a reference to the presenter passed in.
     */
    public static Action1 lambdaFactory$(final GroupPresenter presenter) {
        return new InitListenersTaskModelAction(presenter);
    }

    @Override
    public void call(final Object object) {
        // An emission that is not a TaskModel fails the cast with ClassCastException before the
        // presenter runs.
        presenter._lambda$initListeners$13((TaskModel) object);
    }
}
