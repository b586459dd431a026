/*
 * Maps each TaskModel in an RxJava chain to what the bound GroupPresenter instance method returns
 * for it. The presenter is set once at creation and reused for every item.
 */
package com.norlatro.ui.presenter.group;

import com.norlatro.model.database.TaskModel;

import rx.functions.Func1;

final class InitListenersTaskModelFunc implements Func1 {
    private final GroupPresenter presenter;

    private InitListenersTaskModelFunc(final GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Func1 create(final GroupPresenter presenter) {
        return new InitListenersTaskModelFunc(presenter);
    }

    /**
     * Each call creates a fresh mapper bound to the given presenter.
     */
    public static Func1 lambdaFactory$(final GroupPresenter presenter) {
        return new InitListenersTaskModelFunc(presenter);
    }

    @Override
    public Object call(final Object object) {
        // The result goes on untyped, so later stages must cast it themselves; a non-TaskModel
        // input throws ClassCastException.
        return presenter._lambda$initListeners$12((TaskModel) object);
    }
}
