/*
 * Func0 that takes no input and returns whatever GroupPresenter's method yields, typed only as
 * Object; each invocation of call runs the presenter method again rather than reusing an earlier
 * result.
 */
package com.norlatro.ui.presenter.group;

import rx.functions.Func0;

final class GroupObservableCall implements Func0 {

    private final GroupPresenter presenter;

    private GroupObservableCall(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Func0 getLambda(GroupPresenter presenter) {
        return new GroupObservableCall(presenter);
    }

    public static Func0 create(GroupPresenter presenter) {
        return new GroupObservableCall(presenter);
    }

    @Override
    public Object call() {
        return presenter._lambda$groupObservable$35();
    }
}
