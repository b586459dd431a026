/*
 * Func0 bound to one GroupPresenter; each call invokes a third presenter method and returns its
 * result as Object, with nothing stored between calls beyond the presenter reference.
 */
package com.norlatro.ui.presenter.group;

import rx.functions.Func0;

final class TaskObservableThirdCall implements Func0 {

    private final GroupPresenter presenter;

    private TaskObservableThirdCall(GroupPresenter presenter) {
        this.presenter = presenter;
    }

    private static Func0 getLambda(GroupPresenter presenter) {
        return new TaskObservableThirdCall(presenter);
    }

    public static Func0 create(GroupPresenter presenter) {
        return new TaskObservableThirdCall(presenter);
    }

    @Override
    public Object call() {
        return presenter._lambda$taskObservable$39();
    }
}
