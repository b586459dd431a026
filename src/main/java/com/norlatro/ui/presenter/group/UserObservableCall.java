/*
 * Func0 that returns, as Object, whatever a GroupPresenter instance method yields each time call
 * runs; create makes a new instance on each call, holding the given presenter.
 */
package com.norlatro.ui.presenter.group;

import rx.functions.Func0;

final class UserObservableCall implements Func0 {

    private final GroupPresenter presenter;

    private UserObservableCall(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Func0 getLambda(GroupPresenter presenter) {
        return new UserObservableCall(presenter);
    }

    public static Func0 create(GroupPresenter presenter) {
        return new UserObservableCall(presenter);
    }

    @Override
    public Object call() {
        return presenter._lambda$userObservable$36();
    }
}
